/*
 * Holds one user or customer account as plain fields: an int id plus fourteen Strings. These cover
 * contact details, the registration date, type, Designation, Password, Direct_Bill and
 * Probation_Period. It is filled either by the no-argument constructor followed by setters, or by
 * the thirteen-argument constructor. Every getter returns the field exactly as stored, with no
 * validation or formatting.
 */
package database;

public class User {
    /**
     * id is the only int field and reads 0 until setId runs or the full constructor supplies it.
     */
    int id;
    String cust_id;
    String et_id;
    String cust_name;
    String cust_contact;
    String cust_landline;
    String cust_addr;
    String cust_landmark;
    String cust_email;
    /**
     * cust_reg_date is text, so ordering users by it compares characters, not dates, unless the
     * stored format happens to sort that way.
     */
    String cust_reg_date;
    String type;
    String Designation;
    /**
     * Password gets a value only through setPassword, because the constructor has no password
     * parameter.
     */
    String Password;
    String Direct_Bill;
    String Probation_Period;

    public User(){}
    public int getId()
    {
        return id;
    }
    public void setId(int id)
    {
        this.id= id;
    }
    public String getCust_id()
    {
        return cust_id;
    }
    public void setCust_id(String cust_id)
    {

        this.cust_id = cust_id;
    }

    public String getEt_id()
    {
        return et_id;
    }
    public void setEt_id(String et_id)
    {
        this.et_id= et_id;
    }
    public String getCust_name()
    {
        return cust_name;
    }

    public void setCust_name(String cust_name)
    {
        this.cust_name = cust_name;
    }

    public String getCust_contact()
    {
        return cust_contact;
    }

    public void setCust_contact(String cust_contact)
    {
        this.cust_contact=cust_contact;
    }

    public String getCust_landline()
    {
        return cust_landline;
    }

    public void setCust_landline(String cust_landline)
    {
        this.cust_landline=cust_landline;
    }
    public String getCust_addr()
    {
        return cust_addr;
    }

    public void setCust_addr(String cust_addr)
    {
        this.cust_addr=cust_addr;
    }
    public String getCust_landmark()
    {
        return cust_landmark;
    }

    public void setCust_landmark(String cust_landmark)
    {
        this.cust_landmark=cust_landmark;
    }
    public String getCust_email()
    {
        return cust_email;
    }

    public void setCust_email(String cust_email)
    {
        this.cust_email=cust_email;
    }
    public String getCust_reg_date()
    {
        return cust_reg_date;
    }

    public void setCust_reg_date(String cust_reg_date)
    {
        this.cust_reg_date=cust_reg_date;
    }
    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type=type;
    }
    public String getDesignation()
    {
        return Designation;
    }

    public void setDesignation(String Designation)
    {
        this.Designation=Designation;
    }
    public String getPassword()
    {
        return Password;
    }

    public void setPassword(String Password)
    {
        this.Password=Password;
    }

    public String getDirect_Bill()
    {
        return Direct_Bill;
    }

    public void setDirect_Bill(String Direct_Bill)
    {
        this.Direct_Bill=Direct_Bill;
    }
    public String getProbation_Period()
    {
        return Probation_Period;
    }

    public void setProbation_Period(String Probation_Period)
    {
        this.Probation_Period=Probation_Period;
    }

    /**
     * et_id has no parameter here, so a User built this way keeps et_id null until setEt_id runs.
     * Twelve of the thirteen parameters are Strings in a fixed order, so swapping, for example,
     * cust_contact and cust_landline compiles and stores each number in the other field.
     */
    public User(int id,String cust_id,String cust_name,String cust_contact,String cust_landline,String cust_addr,String cust_landmark,String cust_email,String cust_reg_date,
                String type,String Designation,String Direct_Bill,String Probation_Period)
    {
        this.id=id;
        this.cust_id=cust_id;
        this.cust_name=cust_name;
        this.cust_contact=cust_contact;
        this.cust_landline=cust_landline;
        this.cust_addr=cust_addr;
        this.cust_landmark=cust_landmark;
        this.cust_email=cust_email;
        this.cust_reg_date=cust_reg_date;
        this.type=type;
        this.Designation=Designation;
        this.Password=Password;
        this.Direct_Bill=Direct_Bill;
        this.Probation_Period=Probation_Period;
    }
}
