// Stand-in for the in-app billing helper, which can't be had here: no billing, so nothing is paid.
package com.alsadex.phonenumbertracker.util;

public class IabHelper {
}
