/*
 * Holds a user's name, e-mail, phone and address as mutable strings with getters, setters and a
 * readable toString.
 */
package app.ui.cards;

/** The user record read from the remote content config: name, e-mail, phone and address. */
public class UserProfile {
    /**
     * Each field starts as an empty string, but the setters store whatever they get, so a setter
     * can still make a field null.
     */
    private String name = "";
    private String email = "";
    private String phone = "";
    private String address = "";

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }

    @Override
    public String toString() {
        return "UserProfile(name=" + name + ", email=" + email + ", phone=" + phone + ", address=" + address + ")";
    }
}
