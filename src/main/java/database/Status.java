/*
 * Holds one verification entry for a report: three ids (fk_dwr_id, report_verify_id and et_id),
 * et_name, and a status with a remark. All six fields are Strings, set in order by the
 * six-argument constructor or singly by the setters, and returned unchanged.
 */
package database;

public class Status {
    String fk_dwr_id;
    String report_verify_id;
    String et_id;
    String et_name;
    /**
     * report_verify_status is free text, and nothing here limits it to a fixed set of values.
     */
    String report_verify_status;
    String report_verify_remark;
    public Status(){}
    /**
     * The three ids come first and every parameter is a String, so passing et_id in the
     * report_verify_id slot compiles and stores the wrong id.
     */
    public Status(String fk_dwr_id, String report_verify_id,String et_id,String et_name,String report_verify_status,String report_verify_remark)
    {
        this.fk_dwr_id=fk_dwr_id;
        this.report_verify_id=report_verify_id;
        this.et_id=et_id;
        this.et_name=et_name;
        this.report_verify_status=report_verify_status;
        this.report_verify_remark=report_verify_remark;
    }

    //      getter setter
    public String getfk_dwr_id()
    {
        return fk_dwr_id;
    }
    public void setfk_dwr_id(String fk_dwr_id)
    {
        this.fk_dwr_id= fk_dwr_id;
    }
    public String getreport_verify_id()
    {
        return report_verify_id;
    }
    public void setreport_verify_id(String report_verify_id)
    {
        this.report_verify_id = report_verify_id;
    }
    public String getet_id()
    {
        return et_id;
    }
    public void setet_id(String et_id)
    {
        this.et_id = et_id;
    }
    public String getet_name()
    {
        return et_name;
    }
    public void setet_name(String et_name)
    {
        this.et_name = et_name;
    }
    public String getreport_verify_status()
    {
        return report_verify_status;
    }
    public void setreport_verify_status(String report_verify_status)
    {
        this.report_verify_status = report_verify_status;
    }
    public String getreport_verify_remark()
    {
        return report_verify_remark;
    }
    public void setreport_verify_remark(String report_verify_remark)
    {
        this.report_verify_remark = report_verify_remark;
    }

}
