package com.torreren.metrotvnetwork.models;

/**
 * The signed-in user as the server sends it. city is the typed city; cityName, sname and
 * countryname are the names of the user's city, state and country. gender is "1" for female and
 * "0" for male, dateofbirth "yyyy-MM-dd" or "0000-00-00" for none.
 */
public class UserData {
    /**
     * Gson matches these names to JSON keys exactly, so renaming a field loses its value, both
     * from the server and from the saved "USERDATA". Every field is text, ids and gender included.
     */
    private String id, name, emailId, mobile, pincode, city, cityName, sname, countryname, state, country,
            gender, dateofbirth, reference, profileImage;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPincode() {
        return pincode;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getSname() {
        return sname;
    }

    public String getCountryname() {
        return countryname;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getGender() {
        return gender;
    }

    public String getDateofbirth() {
        return dateofbirth;
    }

    public String getReference() {
        return reference;
    }

    public String getProfileImage() {
        return profileImage;
    }
}
