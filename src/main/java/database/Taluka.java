/*
 * Holds one Taluka record: Dist_id ties it to a parent id, Taluka_id identifies it, and
 * Taluka_name gives its name. All three are Strings, set through the constructor or the setters.
 */
package database;

public class Taluka {
    String Dist_id;
    String Taluka_id;
    String Taluka_name;
    public Taluka(){}
    /**
     * Dist_id comes before Taluka_id, and both are Strings, so swapping them still compiles.
     */
    public Taluka(String Dist_id, String Taluka_id,String Taluka_name)
    {
        this.Dist_id=Dist_id;
        this.Taluka_id=Taluka_id;
        this.Taluka_name=Taluka_name;
    }

    //      getter setter
    public String getDist_id()
    {
        return Dist_id;
    }
    public void setDist_id(String Dist_id)
    {
        this.Dist_id= Dist_id;
    }
    public String getTaluka_id()
    {
        return Taluka_id;
    }
    public void setTaluka_id(String Taluka_id)
    {
        this.Taluka_id = Taluka_id;
    }
    public String getTaluka_name()
    {
        return Taluka_name;
    }
    public void setTaluka_name(String Taluka_name)
    {
        this.Taluka_name = Taluka_name;
    }

}
