-- The bundled read-only database, as plain SQL: DataBaseHelper.createDataBase() runs it once
-- to make the database file. One statement a line's end (;).
CREATE TABLE mobileNumberfinder (mobilenumber INTEGER, operatorname TEXT, statename TEXT, lat TEXT, lang TEXT);
-- India: the 4-digit series of a 10-digit mobile number.
INSERT INTO mobileNumberfinder VALUES (9810, 'Airtel', 'Delhi', '28.6139', '77.2090');
INSERT INTO mobileNumberfinder VALUES (9811, 'Vodafone', 'Delhi', '28.6139', '77.2090');
INSERT INTO mobileNumberfinder VALUES (9868, 'MTNL', 'Delhi', '28.6139', '77.2090');
INSERT INTO mobileNumberfinder VALUES (9891, 'IDEA', 'Delhi', '28.6139', '77.2090');
INSERT INTO mobileNumberfinder VALUES (9820, 'Vodafone', 'Mumbai', '19.0760', '72.8777');
INSERT INTO mobileNumberfinder VALUES (9821, 'Loop', 'Mumbai', '19.0760', '72.8777');
INSERT INTO mobileNumberfinder VALUES (9322, 'Reliance', 'Mumbai', '19.0760', '72.8777');
INSERT INTO mobileNumberfinder VALUES (9840, 'Airtel', 'Tamil Nadu', '13.0827', '80.2707');
INSERT INTO mobileNumberfinder VALUES (9841, 'AIRCEL', 'Tamil Nadu', '13.0827', '80.2707');
INSERT INTO mobileNumberfinder VALUES (9845, 'Airtel', 'Karnataka', '12.9716', '77.5946');
INSERT INTO mobileNumberfinder VALUES (9848, 'IDEA', 'Andhra Pradesh', '17.3850', '78.4867');
INSERT INTO mobileNumberfinder VALUES (9447, 'BSNL', 'Kerala', '8.5241', '76.9366');
INSERT INTO mobileNumberfinder VALUES (9434, 'BSNL', 'West Bengal', '22.5726', '88.3639');
INSERT INTO mobileNumberfinder VALUES (9830, 'Vodafone', 'Kolkata', '22.5726', '88.3639');
INSERT INTO mobileNumberfinder VALUES (1800, 'Toll Free', 'Non-Geographic', '', '');
-- USA and Canada: the 3-digit area code.
INSERT INTO mobileNumberfinder VALUES (201, 'Not Available', 'New Jersey', '40.0583', '-74.4057');
INSERT INTO mobileNumberfinder VALUES (212, 'Not Available', 'New York', '40.7128', '-74.0060');
INSERT INTO mobileNumberfinder VALUES (416, 'Not Available', 'Ontario', '43.6532', '-79.3832');
INSERT INTO mobileNumberfinder VALUES (604, 'Not Available', 'British Columbia', '49.2827', '-123.1207');

CREATE TABLE stdcodes (city TEXT, stdcode INTEGER);
INSERT INTO stdcodes VALUES ('DELHI', 11);
INSERT INTO stdcodes VALUES ('MUMBAI', 22);
INSERT INTO stdcodes VALUES ('PUNE', 20);
INSERT INTO stdcodes VALUES ('KOLKATA', 33);
INSERT INTO stdcodes VALUES ('HYDERABAD', 40);
INSERT INTO stdcodes VALUES ('CHENNAI', 44);
INSERT INTO stdcodes VALUES ('AHMEDABAD', 79);
INSERT INTO stdcodes VALUES ('BANGALORE', 80);
INSERT INTO stdcodes VALUES ('JAIPUR', 141);
INSERT INTO stdcodes VALUES ('LUCKNOW', 522);

CREATE TABLE isdcodes (country TEXT, isdcode INTEGER);
INSERT INTO isdcodes VALUES ('USA', 1);
INSERT INTO isdcodes VALUES ('Canada', 1);
INSERT INTO isdcodes VALUES ('United Kingdom', 44);
INSERT INTO isdcodes VALUES ('Germany', 49);
INSERT INTO isdcodes VALUES ('Australia', 61);
INSERT INTO isdcodes VALUES ('India', 91);
INSERT INTO isdcodes VALUES ('Pakistan', 92);
INSERT INTO isdcodes VALUES ('Sri Lanka', 94);
INSERT INTO isdcodes VALUES ('United Arab Emirates', 971);
INSERT INTO isdcodes VALUES ('Nepal', 977);
