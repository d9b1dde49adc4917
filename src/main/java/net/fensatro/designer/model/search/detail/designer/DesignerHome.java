/*
 * Models a designer's home page: an about section, one representative case, case style and area,
 * identity fields, a list of companies and a list of new cases, with each nested bean a Parcelable
 * of its own. DesignerHome.writeToParcel writes its plain fields, passes RepresentativeCase to
 * writeParcelable and writes both lists with writeList, which stores each element through that
 * element's own writeToParcel. The Parcel constructor reverses this in the same order and passes
 * each nested class's class loader so the nested CREATORs can be found. A field added on one side
 * must be added at the same position on the other.
 */
package net.fensatro.designer.model.search.detail.designer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DesignerHome implements Parcelable {
    private String AboutTitle;
    private String AboutContent;
    /**
     * The only single nested bean; it goes through writeParcelable and readParcelable, so a null
     * value survives a round trip as null.
     */
    private RepresentativeCaseBean RepresentativeCase;
    private String CaseStyle;
    private String CaseArea;
    private int ID;
    private String ImgUrl;
    private String FullName;
    private String LineID;
    /**
     * Companies and NewCase travel through writeList and readList; after a round trip both are
     * always ArrayLists, never null, because the Parcel constructor creates them before filling
     * them.
     */
    private List<CompaniesBean> Companies;
    private List<NewCaseBean> NewCase;

    public String getAboutTitle() {
        return AboutTitle;
    }

    public void setAboutTitle(String AboutTitle) {
        this.AboutTitle = AboutTitle;
    }

    public String getAboutContent() {
        return AboutContent;
    }

    public void setAboutContent(String AboutContent) {
        this.AboutContent = AboutContent;
    }

    public RepresentativeCaseBean getRepresentativeCase() {
        return RepresentativeCase;
    }

    public void setRepresentativeCase(RepresentativeCaseBean RepresentativeCase) {
        this.RepresentativeCase = RepresentativeCase;
    }

    public String getCaseStyle() {
        return CaseStyle;
    }

    public void setCaseStyle(String CaseStyle) {
        this.CaseStyle = CaseStyle;
    }

    public String getCaseArea() {
        return CaseArea;
    }

    public void setCaseArea(String CaseArea) {
        this.CaseArea = CaseArea;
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

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public String getLineID() {
        return LineID;
    }

    public void setLineID(String LineID) {
        this.LineID = LineID;
    }

    public List<CompaniesBean> getCompanies() {
        return Companies;
    }

    public void setCompanies(List<CompaniesBean> Companies) {
        this.Companies = Companies;
    }

    public List<NewCaseBean> getNewCase() {
        return NewCase;
    }

    public void setNewCase(List<NewCaseBean> NewCase) {
        this.NewCase = NewCase;
    }

    /**
     * Returns 0 because no field holds a file descriptor; each nested bean returns 0 for the same
     * reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One case with two ints and two strings; writeToParcel writes them as int, string, int,
     * string, and the Parcel constructor must read them in that same sequence.
     */
    public static class RepresentativeCaseBean implements Parcelable {
        private int CaseID;
        private String CaseTitle;
        private int ID;
        private String ImgUrl;

        public int getCaseID() {
            return CaseID;
        }

        public void setCaseID(int CaseID) {
            this.CaseID = CaseID;
        }

        public String getCaseTitle() {
            return CaseTitle;
        }

        public void setCaseTitle(String CaseTitle) {
            this.CaseTitle = CaseTitle;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.CaseID);
            dest.writeString(this.CaseTitle);
            dest.writeInt(this.ID);
            dest.writeString(this.ImgUrl);
        }

        public RepresentativeCaseBean() {
        }

        /**
         * Mirrors writeToParcel field for field; swapping CaseID and ID would go unnoticed, since
         * both are ints, but would exchange their values.
         */
        protected RepresentativeCaseBean(Parcel in) {
            this.CaseID = in.readInt();
            this.CaseTitle = in.readString();
            this.ID = in.readInt();
            this.ImgUrl = in.readString();
        }

        public static final Creator<RepresentativeCaseBean> CREATOR = new Creator<RepresentativeCaseBean>() {
            @Override
            public RepresentativeCaseBean createFromParcel(Parcel source) {
                return new RepresentativeCaseBean(source);
            }

            @Override
            public RepresentativeCaseBean[] newArray(int size) {
                return new RepresentativeCaseBean[size];
            }
        };
    }

    /**
     * One company entry: Order is its only int and is written first, followed by seven strings.
     * AddressCoordinate stays a single string and is never split into numbers here.
     */
    public static class CompaniesBean implements Parcelable {
        private int Order;
        private String Name;
        private String Address;
        private String AddressCoordinate;
        private String Tel;
        private String Phone;
        private String Fax;
        private String Email;

        public int getOrder() {
            return Order;
        }

        public void setOrder(int Order) {
            this.Order = Order;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getAddressCoordinate() {
            return AddressCoordinate;
        }

        public void setAddressCoordinate(String AddressCoordinate) {
            this.AddressCoordinate = AddressCoordinate;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getFax() {
            return Fax;
        }

        public void setFax(String Fax) {
            this.Fax = Fax;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.Order);
            dest.writeString(this.Name);
            dest.writeString(this.Address);
            dest.writeString(this.AddressCoordinate);
            dest.writeString(this.Tel);
            dest.writeString(this.Phone);
            dest.writeString(this.Fax);
            dest.writeString(this.Email);
        }

        public CompaniesBean() {
        }

        /**
         * Reads Order and then the seven strings in the order writeToParcel wrote them; swapping
         * Tel and Phone, for instance, would silently exchange those two values because both are
         * strings.
         */
        protected CompaniesBean(Parcel in) {
            this.Order = in.readInt();
            this.Name = in.readString();
            this.Address = in.readString();
            this.AddressCoordinate = in.readString();
            this.Tel = in.readString();
            this.Phone = in.readString();
            this.Fax = in.readString();
            this.Email = in.readString();
        }

        public static final Creator<CompaniesBean> CREATOR = new Creator<CompaniesBean>() {
            @Override
            public CompaniesBean createFromParcel(Parcel source) {
                return new CompaniesBean(source);
            }

            @Override
            public CompaniesBean[] newArray(int size) {
                return new CompaniesBean[size];
            }
        };
    }

    /**
     * Has the same four fields and the same parcel layout as RepresentativeCaseBean but is a
     * separate type, so each NewCase element is rebuilt through this class's own CREATOR.
     */
    public static class NewCaseBean implements Parcelable {
        private int CaseID;
        private String CaseTitle;
        private int ID;
        private String ImgUrl;

        public int getCaseID() {
            return CaseID;
        }

        public void setCaseID(int CaseID) {
            this.CaseID = CaseID;
        }

        public String getCaseTitle() {
            return CaseTitle;
        }

        public void setCaseTitle(String CaseTitle) {
            this.CaseTitle = CaseTitle;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.CaseID);
            dest.writeString(this.CaseTitle);
            dest.writeInt(this.ID);
            dest.writeString(this.ImgUrl);
        }

        public NewCaseBean() {
        }

        /**
         * Must follow the int, string, int, string order of writeToParcel above.
         */
        protected NewCaseBean(Parcel in) {
            this.CaseID = in.readInt();
            this.CaseTitle = in.readString();
            this.ID = in.readInt();
            this.ImgUrl = in.readString();
        }

        public static final Creator<NewCaseBean> CREATOR = new Creator<NewCaseBean>() {
            @Override
            public NewCaseBean createFromParcel(Parcel source) {
                return new NewCaseBean(source);
            }

            @Override
            public NewCaseBean[] newArray(int size) {
                return new NewCaseBean[size];
            }
        };
    }

    /**
     * Writes the top-level fields in declaration order. The nested RepresentativeCase goes third
     * through writeParcelable, which records the bean's class name ahead of its data, and flags
     * are passed on so the nested bean is written under the same flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.AboutTitle);
        dest.writeString(this.AboutContent);
        dest.writeParcelable(this.RepresentativeCase, flags);
        dest.writeString(this.CaseStyle);
        dest.writeString(this.CaseArea);
        dest.writeInt(this.ID);
        dest.writeString(this.ImgUrl);
        dest.writeString(this.FullName);
        dest.writeString(this.LineID);
        // writeList records each element's type together with its data, so readList can rebuild
        // CompaniesBean and NewCaseBean items without the element type being stated.
        dest.writeList(this.Companies);
        dest.writeList(this.NewCase);
    }

    public DesignerHome() {
    }

    /**
     * Follows writeToParcel step for step; the class loaders given below let the platform locate
     * the nested beans' CREATOR fields while reading.
     */
    protected DesignerHome(Parcel in) {
        this.AboutTitle = in.readString();
        this.AboutContent = in.readString();
        this.RepresentativeCase = in.readParcelable(RepresentativeCaseBean.class.getClassLoader());
        this.CaseStyle = in.readString();
        this.CaseArea = in.readString();
        this.ID = in.readInt();
        this.ImgUrl = in.readString();
        this.FullName = in.readString();
        this.LineID = in.readString();
        // readList adds into an existing list, so the list must be created first. As a result, a
        // null Companies written by writeList comes back as an empty ArrayList instead of null,
        // and the same holds for NewCase.
        this.Companies = new ArrayList<CompaniesBean>();
        in.readList(this.Companies, CompaniesBean.class.getClassLoader());
        this.NewCase = new ArrayList<NewCaseBean>();
        in.readList(this.NewCase, NewCaseBean.class.getClassLoader());
    }

    /**
     * The platform looks this field up by the name CREATOR when a DesignerHome is read from a
     * Parcel; renaming it or making it non-static breaks reading.
     */
    public static final Creator<DesignerHome> CREATOR = new Creator<DesignerHome>() {
        @Override
        public DesignerHome createFromParcel(Parcel source) {
            return new DesignerHome(source);
        }

        @Override
        public DesignerHome[] newArray(int size) {
            return new DesignerHome[size];
        }
    };
}
