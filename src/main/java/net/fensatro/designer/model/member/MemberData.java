/*
 * A mutable set of member profile fields with one getter and one setter each. No setter validates,
 * trims or converts its argument, and unset fields stay null, or 0 for the two int fields.
 */
package net.fensatro.designer.model.member;

public class MemberData {

    /**
     * 帳號
     */
    private String UserName;

    /**
     * 密碼
     */
    private String Password;

    /**
     * Kept beside Password with no check here that the two match, so any comparison has to be made
     * wherever this object is filled.
     */
    private String ConfirmPassword;
    private String Subdomain;
    /**
     * 性別
     */
    private int Sex;
    /**
     * 生日
     */
    private String Birthday;
    private String Mobile;
    /**
     * Any string is accepted. EducationStatus in this package lists a fixed set of education
     * strings, but nothing here restricts the field to them.
     */
    private String Education;
    private String DecoStatus;
    private String EpaperStatus;
    private String FBID;
    /**
     * Defaults to 0 when never set, which reads the same as an explicit ID of 0.
     */
    private int ID;
    private String ImgUrl;
    /**
     * 會員姓名
     */
    private String Name;
    private String Description;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getConfirmPassword() {
        return ConfirmPassword;
    }

    public void setConfirmPassword(String ConfirmPassword) {
        this.ConfirmPassword = ConfirmPassword;
    }

    public String getSubdomain() {
        return Subdomain;
    }

    public void setSubdomain(String Subdomain) {
        this.Subdomain = Subdomain;
    }

    public int getSex() {
        return Sex;
    }

    /**
     * Takes any int. SexStatus names 1 and 0, yet values outside that pair are stored unchanged.
     */
    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public String getBirthday() {
        return Birthday;
    }

    /**
     * The birthday stays a raw string, and no date format is parsed or checked.
     */
    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getEducation() {
        return Education;
    }

    public void setEducation(String Education) {
        this.Education = Education;
    }

    public String getDecoStatus() {
        return DecoStatus;
    }

    public void setDecoStatus(String DecoStatus) {
        this.DecoStatus = DecoStatus;
    }

    public String getEpaperStatus() {
        return EpaperStatus;
    }

    public void setEpaperStatus(String EpaperStatus) {
        this.EpaperStatus = EpaperStatus;
    }

    public String getFBID() {
        return FBID;
    }

    public void setFBID(String FBID) {
        this.FBID = FBID;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
}
