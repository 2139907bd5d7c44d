/*
 * Holds one status entry as five Strings. Date and Time are kept as text with no parsing or format
 * check.
 */
package database;

public class Status1 {
    String Id;
    String Date;
    String Time;
    /**
     * Inside this class, the simple name Status used in an expression means this field, not the
     * Status class of the same package, because Java lets a variable take precedence over a type.
     */
    String Status;
    String Verify_Id;


    public Status1(){}
    public Status1(String Id, String Date,String Time,String Status,String Verify_Id)
    {
        this.Id=Id;
        this.Date=Date;
        this.Time=Time;
        this.Status=Status;
        this.Verify_Id=Verify_Id;
    }

    //      getter setter
    public String getId()
    {
        return Id;
    }
    public void setId(String Id)
    {
        this.Id= Id;
    }
    public String getDate()
    {
        return Date;
    }
    public void setDate(String Date)
    {
        this.Date= Date;
    }
    public String getTime()
    {
        return Time;
    }
    public void setTime(String Time)
    {
        this.Time = Time;
    }

    public String getStatus()
    {
        return Status;
    }
    public void setStatus(String Status)
    {
        this.Status = Status;
    }


    public String getVerify_Id()
    {
        return Verify_Id;
    }
    public void setVerify_Id(String Verify_Id)
    {
        this.Verify_Id = Verify_Id;
    }



}
