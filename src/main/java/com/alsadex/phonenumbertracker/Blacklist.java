/*
 * Holds one phone number with a numeric id, and treats two entries as equal when their numbers
 * match ignoring letter case.
 */
package com.alsadex.phonenumbertracker;

class Blacklist {
    public Blacklist(String phoneMumber)
    {
        phoneNumber = phoneMumber;
    }
    /**
     * The no-argument form leaves both fields at their defaults; equals builds one for its class
     * check.
     */
    public Blacklist()
    {

    }
    public long id;
    public String phoneNumber;
    public boolean equals(Object obj)
    {
        if (obj.getClass().isInstance(new Blacklist())) {

            Blacklist bl = (Blacklist) obj;

            if (bl.phoneNumber.equalsIgnoreCase(phoneNumber))
                return true;
            else
                return false;
        }
        else
            return false;
    }
}
