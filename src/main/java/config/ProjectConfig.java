/*
 * Holds the network addresses the program calls, plus two mutable flags, as static members of one
 * class so any code can read them without an instance. All but five endpoints are built by joining
 * the shared base address with a relative script path, so each full address is fixed when the
 * class initialises, and changing the base moves all of those endpoints together. Callers read a
 * constant, append their own query text where the address ends in "?", and make the request
 * themselves; the class does no I/O and keeps no per-call state. The two flags are the only values
 * that can change at run time.
 */
package config;

/**
 * Every member is static, so nothing here depends on an instance; the class declares no
 * constructor, so Java supplies a public no-argument one, but creating an object would add
 * nothing.
 */
public class ProjectConfig {

    /**
     * Mutable shared flag: being public static and not final, any class can overwrite it, and
     * every reader sees whatever value was last assigned in this process. It starts as "NO" each
     * time the class is loaded, so no assignment survives a restart. The field is not volatile and
     * nothing synchronises it, so a value written on one thread has no visibility guarantee for a
     * reader on another thread.
     */
    public static String ActivNotificationTab = "NO";
    /**
     * Follows the same rules as the flag above: it starts as "NO" and can be reassigned from
     * anywhere. Because it is a String rather than a boolean, any check against it depends on the
     * exact text and case that was stored.
     */
    public static String ActivOfferTab = "NO";

    public static final String MAIN_URL = "https://backend.example/new_web_services/";
    /**
     * Written out in full rather than built from MAIN_URL, so it does not follow a change to the
     * base address even though it currently starts with the same text. The trailing "?" lets a
     * caller append query parameters directly.
     */
    public static final String URL_REGISTER_DEVICE = "https://backend.example/new_web_services/API/RegisterDevice.php?";
    /**
     * Also a full literal independent of MAIN_URL. Unlike most entries it has no trailing "?", so
     * a caller adding a query string must supply the "?" itself.
     */
    public static final String GetCurrentVersion = "https://backend.example/new_web_services/mobile_version.php";


    /**
     * The subfolder is part of the appended text, giving
     * ".../new_web_services/leave_report/holiday_list.php". If a script moves on the server, only
     * the relative part here needs editing.
     */
    public static final String HOLIDAY_LIST = MAIN_URL + "leave_report/holiday_list.php";

    public static final String REGISTER_GCM = MAIN_URL + "register1.php";
    public static final String ALLPAYMENT = MAIN_URL + "gm_panel/director_all_customer_payment.php?";

    public static final String UPDATE_EXPENSES_SUBMIT = MAIN_URL + "area_manager/own_rejected_update.php?";

    public static final String REJECTED_REPORT = MAIN_URL + "fa/view_dwr_rejected_report.php?";

    public static final String EDIT_EXPENCES_REPORT = MAIN_URL + "fa/view_ptr_expence.php?";
    /**
     * update_ptr_expence.php exists under fa/, sale_officer/ and gm/ (UPDATE_EXPENSES_SUBMIT1,
     * UPDATED_EXPENCES, GM_UPDATED_EXPENCES), so the folder prefix alone decides which script a
     * caller reaches.
     */
    public static final String UPDATE_EXPENSES_SUBMIT1 = MAIN_URL + "fa/update_ptr_expence.php?";

    /**
     * VIEW_TOUR_REPORT and VIEW_TOUR_REPORT1 hold identical text but are independent constants, so
     * pointing one at a new script leaves every reader of the other on the old one. Because they
     * are equal compile-time constants, they are also the same interned String object, so even a
     * reference comparison between them is true.
     */
    public static final String VIEW_TOUR_REPORT = MAIN_URL + "view_project_tour.php?";
    public static final String VIEW_TOUR_REPORT1 = MAIN_URL + "view_project_tour.php?";
    /**
     * Each tour_report/ address ends in "?", so the caller's parameters go straight after it:
     * ACCEPT_TOUR_REPORT1 + "key=value" gives
     * ".../tour_report/area_manager_accept_fa_tour_report.php?key=value".
     */
    public static final String VIEW_EMPLOYEE_TOUR_REPORT = MAIN_URL + "tour_report/project_tour_report.php?";
    public static final String ACCEPT_TOUR_REPORT1 = MAIN_URL + "tour_report/area_manager_accept_fa_tour_report.php?";
    /**
     * Same address as REJECTED_SALEOFFICER_TOUR_REPORT further down; readers of either reach one
     * script only while both strings stay equal.
     */
    public static final String ACCEPT_TOUR_REPORT2 = MAIN_URL + "tour_report/sale_officer_reject_fa_tour_report.php?";
    public static final String ACCEPT_TOUR_REPORT3 = MAIN_URL + "tour_report/area_manager_reject_fa_tour_report.php?";

    public static final String VIEW_EMPLOYEE_REPORT = MAIN_URL + "sale_officer/view_dwr_report.php?";
    public static final String VIEW_EMPLOYEE_REPORT1 = MAIN_URL + "sale_officer/new_view_dwr_report.php?";
    /**
     * Names the same script as REJECT_EXPENCES but without the trailing "?". A caller appending
     * parameters to this one must add the "?" itself, while REJECT_EXPENCES accepts them directly.
     */
    public static final String REJECT_PTR_REPORT = MAIN_URL + "sale_officer/sale_officer_verify_report_reject.php";
    /**
     * Same text as ACCEPT_EXPENCES, so the two names reach one script.
     */
    public static final String VIEW_PTR_REPORT = MAIN_URL + "sale_officer/sale_officer_verify_report.php?";
    public static final String EMPLOYEE_APPROVED_NOTAPPROVED = MAIN_URL + "employee_live_status.php?";

    /**
     * ORDERPLACE_EMP and ORDERPLACE_FIELDASSISTANCE resolve to the same emp_order_place.php
     * address, while ORDERPLACE_AM uses a separate script under area_manager/.
     */
    public static final String ORDERPLACE_EMP = MAIN_URL + "emp_order_place.php";
    public static final String OFFLINEPRODUCTLIST = MAIN_URL + "off_product_detail.php";
    /**
     * Same address as godown_list near the end of the class.
     */
    public static final String OFFLINEGODOWNLIST = MAIN_URL + "godown_list.php";
    public static final String PAYMENTREPORT = MAIN_URL + "off_order_report.php?";
    public static final String EMPLOYEEWISEALLORDER = MAIN_URL + "area_manager/off_order_product.php?";

    public static final String PRODUCTDetailsLIST = MAIN_URL + "product_detail.php?";

    public static final String Followup = MAIN_URL + "today_tomarrow_folloup.php";

    /**
     * EDT_LEAVE_APPLICATION equals VIEW_LEAVE, and REJECTED_LEAVE_APPLICATION_LIST equals LEAVE.
     * Each pair is built from the same leave_report/ path, so editing one member of a pair does
     * not move the other.
     */
    public static final String EDT_LEAVE_APPLICATION = MAIN_URL + "leave_report/edit_leave_application_data.php?";
    public static final String REJECTED_LEAVE_APPLICATION_LIST = MAIN_URL + "leave_report/view_leave_report.php?";
    public static final String VIEW_REJECTED_LEAVE_APPLICATION_LIST = MAIN_URL;

    public static final String UPDATE_LEAVE_APPLICATION = MAIN_URL + "leave_report/update_leave_application_by_senior.php?";
    public static final String VIEW_LEAVE1 = MAIN_URL + "view_leave_appli.php?";


    /**
     * All three of these constants expand to the same view_project_tour_detail.php? address, which
     * is a different script from the view_project_tour.php? used by VIEW_TOUR_REPORT.
     */
    public static final String TOUR_REPORT = MAIN_URL + "view_project_tour_detail.php?";
    public static final String TOUR_REPORT_DETAILS = MAIN_URL + "view_project_tour_detail.php?";
    public static final String VIEW_TOUR_PEPORT_LIST = MAIN_URL + "view_project_tour_detail.php?";

    public static final String DELETE_TOUR_REPORT = MAIN_URL + "tour_report/delete_report_point.php?";
    /**
     * The extra space after the plus sign has no effect; the value is still
     * ".../scheme_webservice/add_payment.php?".
     */
    public static final String ADD_SCHEME_PAYMENT = MAIN_URL +  "scheme_webservice/add_payment.php?";
    /**
     * Same address as ORDERDETAILS.
     */
    public static final String COPMDETAILS = MAIN_URL + "order_product.php?";
    public static final String Check_Tour_Report = MAIN_URL + "tour_report/tour_report_verify.php";
    public static final String Tour_Report_Employee_List = MAIN_URL + "sale_officer/tour_report_checking.php?";

    /**
     * Same text as ACCEPT_SALEOFFICER_TOUR_REPORT.
     */
    public static final String ACCEPT_TOUR_REPORT = MAIN_URL + "tour_report/sale_officer_accept_fa_tour_report.php?";

    public static final String ACCEPT_EXPENCES = MAIN_URL + "sale_officer/sale_officer_verify_report.php?";

    public static final String ACCEPT_EXPENCES1 = MAIN_URL + "gm/area_manager_verify_report.php?";
    public static final String REJECT_EXPENCES = MAIN_URL + "sale_officer/sale_officer_verify_report_reject.php?";
    public static final String GM_REJECT_EXPENCES = MAIN_URL + "gm/area_manager_verify_report_reject.php?";
    public static final String UPDATED_EXPENCES = MAIN_URL + "sale_officer/update_ptr_expence.php?";

    /**
     * These two are root-level view_ptr_delear.php and view_ptr_farmer.php, separate from the
     * sale_officer/ scripts of the same names just below.
     */
    public static final String VIEW_DEALER = MAIN_URL + "view_ptr_delear.php?";
    public static final String VIEW_FARMER = MAIN_URL + "view_ptr_farmer.php?";
    /**
     * VIEW_DEALER_REPORT and PTR_VIEW_DEALER share one address, as do VIEW_EXPENCES_REPORT and
     * VIEW_EXPENSES.
     */
    public static final String VIEW_DEALER_REPORT = MAIN_URL + "sale_officer/view_ptr_delear.php?";
    public static final String VIEW_FARMER_REPORT = MAIN_URL + "sale_officer/view_ptr_farmer.php?";
    public static final String VIEW_EXPENCES_REPORT = MAIN_URL + "sale_officer/view_ptr_expence.php?";
    public static final String VIEW_EXPENSES = MAIN_URL + "sale_officer/view_ptr_expence.php?";


    /**
     * These deletes and updates of rejected records all sit under sale_officer/ and all take
     * appended parameters directly because of the trailing "?".
     */
    public static final String REJECTED_DEALER_RECORD_DELETE = MAIN_URL + "sale_officer/delete_rejected_ptr_dealer.php?";
    public static final String REJECTED_FARMER_RECORD_DELETE = MAIN_URL + "sale_officer/delete_rejected_ptr_farmer.php?";
    public static final String UPDATE_REJECTED_DEALER_LIST = MAIN_URL + "sale_officer/update_rejected_ptr_dealer.php?";
    public static final String UPDATE_REJECTED_FARMER_LIST = MAIN_URL + "sale_officer/update_rejected_ptr_farmer.php?";

    public static final String VIEW_DEMO_REPORT = MAIN_URL + "view_field_demonstration.php?";
    public static final String VIEW_DEMO_DATA = MAIN_URL + "view_field_demonstration_data.php?";
    public static final String VIEW_PROMO_REPORT = MAIN_URL + "view_field_promotion.php?";
    public static final String VIEW_PROMO_DATA = MAIN_URL + "view_field_promotion_data.php?";

    public static final String Bike_Rate = MAIN_URL + "fuel_rate.php?";
    public static final String HISTRY = MAIN_URL + "fuel_history.php?";

    public static final String PLACE_LIST = MAIN_URL + "place_list.php?";

    public static final String PTR_VIEW_DEALER = MAIN_URL + "sale_officer/view_ptr_delear.php?";
    public static final String PTR_DATE = MAIN_URL + "sale_officer/view_ptr_report_delear_date.php?";

    public static final String VIEW_EMPLOYEE_TOUR_REPORT_DETAILS = MAIN_URL + "tour_report/projected_tour_report_detail.php?";
    public static final String CITY = MAIN_URL + "all_city.php?";
    public static final String AREA = MAIN_URL + "area_fromcity.php?";

    /**
     * Leave decisions come in accept and reject pairs for each path prefix, and each pair differs
     * only in that part of the script name.
     */
    public static final String ACCEPT_AM_LEAVE_REPORT = MAIN_URL + "leave_report/am_accept_so_leave_application.php?";
    public static final String REJECT_AM_LEAVE_REPORT = MAIN_URL + "leave_report/am_reject_so_leave_application.php?";

    public static final String ACCEPT_SO_LEAVE_REPORT = MAIN_URL + "leave_report/sale_officer_accept_fa_leave_application.php?";
    public static final String REJECT_SO_LEAVE_REPORT = MAIN_URL + "leave_report/sale_officer_reject_fa_leave_application.php?";

    public static final String ACCEPT_GM_LEAVE_REPORT = MAIN_URL + "leave_report/gm_accept_am_leave_application.php?";
    public static final String REJECT_GM_LEAVE_REPORT = MAIN_URL + "leave_report/gm_reject_am_leave_application.php?";

    public static final String AREA_MANAGER_REJECTED_REPORT = MAIN_URL + "gm/view_dwr_rejected_report_by_gm.php?";


    /**
     * Unlike the other gm/ entries, GM_UPDATED_EXPENCES has no trailing "?".
     */
    public static final String GM_UPDATED_EXPENCES = MAIN_URL + "gm/update_ptr_expence.php";

    public static final String ACCEPT_SALEOFFICER_TOUR_REPORT = MAIN_URL + "tour_report/sale_officer_accept_fa_tour_report.php?";

    /**
     * GM_ACCEPT_TOUR_REPORT and AM_ACCEPT_TOUR_REPORT end without "?", whereas
     * AM_REJECTED_TOUR_REPORT ends with one, so query text is appended differently to the accept
     * and reject addresses.
     */
    public static final String GM_ACCEPT_TOUR_REPORT = MAIN_URL + "tour_report/gm_accepted_area_manager_tour_report.php";
    public static final String AM_ACCEPT_TOUR_REPORT = MAIN_URL + "tour_report/area_manager_accept_so_tour_report.php";
    public static final String AM_REJECTED_TOUR_REPORT = MAIN_URL + "tour_report/area_manager_reject_so_tour_report.php?";

    public static final String AM_UPDATED_EXPENCES = MAIN_URL + "area_manager/ptr_update_am_report.php?";
    public static final String AM_ACCEPT_EXPENCES = MAIN_URL + "area_manager/ptr_so_accepted_by_am.php?";


    public static final String REJECTED_SALEOFFICER_TOUR_REPORT = MAIN_URL + "tour_report/sale_officer_reject_fa_tour_report.php?";

    public static final String GM_REJECTED_TOUR_REPORT = MAIN_URL + "tour_report/gm_reject_am_tour_report.php?";

    public static final String COMPLAINT_ALL_EMPLOYEE = MAIN_URL + "director/all_employee_list.php";
    public static final String DIRECTOR_ALLCOMPLENTS = MAIN_URL + "director/view_complaints.php";

    /**
     * DIRECTORALLEMPLOYEE and ALL_EMPLOYEE are identical; DIRECTOR_EMPLOYEE_LIST further down is
     * the same script with a trailing "?".
     */
    public static final String DIRECTORALLEMPLOYEE = MAIN_URL + "director/director_employee_list.php";
    public static final String ALL_EMPLOYEE = MAIN_URL + "director/director_employee_list.php";

    public static final String DIRECTORGODOWNREPORT = MAIN_URL + "director/director_godown_report.php?";

    /**
     * DELETE_ORDER and UPDATE_ORDER carry a "?", while delete_order_item and update_order_item
     * near the end of the class name the same scripts without one.
     */
    public static final String DELETE_ORDER = MAIN_URL + "delete_order_item.php?";
    public static final String UPDATE_ORDER = MAIN_URL + "update_order_item.php?";
    public static final String Update_Godown = MAIN_URL + "update_order_godown.php?";
    public static final String SUBMITTED_SO_REPORT = MAIN_URL + "tour_report/submit_so_rejected_report.php?";
    public static final String SUBMITTED_FA_REPORT = MAIN_URL + "tour_report/submit_fa_rejected_report.php?";
    public static final String SUBMITTED_AM_REPORT = MAIN_URL + "tour_report/submit_am_rejected_report.php?";
    public static final String SUBMITTED_TOUR_REPORT = MAIN_URL + "tour_report/rejected_tour_report_update_to_pending.php?";

    public static final String DIRECTORFACTORYREPORT = MAIN_URL + "director/director_factory_report.php";

    /**
     * All three expand to the same director_all_emp_expence.php? address.
     */
    public static final String DIRECTOR_ALL_EXPENCES = MAIN_URL + "gm_panel/director_all_emp_expence.php?";
    public static final String DIRECTOR_ALL_EXPENCES_LIST = MAIN_URL + "gm_panel/director_all_emp_expence.php?";
    public static final String DIRECTOR_ALL_EXPENCES_DATE_LIST = MAIN_URL + "gm_panel/director_all_emp_expence.php?";

    public static final String VIEW_JUNIOR_COMPLAINTS = MAIN_URL + "view_junior_complaint.php?";

    public static final String DIRECTOR_EMPLOYEESWISE_EXPENCES = MAIN_URL + "director/director_emp_expence.php?";

    public static final String DIRECTOR_EMPLOYEESWISE_EXPENCES1 = MAIN_URL + "director/all_employee_expences_total.php?";


    /**
     * DIRECTOR_ALLORDER and DIRECTOR_ALLORDER_DATE_LIST are equal; DIRECTOR_ALLORDER_LIST is the
     * same script without the trailing "?".
     */
    public static final String DIRECTOR_ALLORDER = MAIN_URL + "gm_panel/director_view_search_datewise.php?";
    public static final String DIRECTOR_ALLORDER_LIST = MAIN_URL + "gm_panel/director_view_search_datewise.php";
    public static final String DIRECTOR_ALLORDER_DATE_LIST = MAIN_URL + "gm_panel/director_view_search_datewise.php?";

    public static final String DIRECTOR_EMPLOYEESWISE_CUSTOMERLIST = MAIN_URL + "director/customer_list.php?";


    public static final String EMPORDERDETAILS = MAIN_URL + "director/director_view_order_detail.php?";
    public static final String EMPPAYMENTDETAILS = MAIN_URL + "director/director_emp_pay_detail.php?";

    public static final String ADD_FARMER = MAIN_URL + "add_single_farmer_record.php?";
    public static final String ADD_DEALER = MAIN_URL + "add_single_dealer_record.php?";

    /**
     * AREAMANAGEREMPLOYEELIST, ALL_EMP and EMPDETAIL all hold the same
     * area_manager/am_under_emp_list.php? address.
     */
    public static final String AREAMANAGEREMPLOYEELIST = MAIN_URL + "area_manager/am_under_emp_list.php?";
    public static final String AREAMANAGERFIELDASSITANCELIST = MAIN_URL + "area_manager/all_fa_under_am.php?";
    public static final String SELEOFFICEREMPLOYEELIST = MAIN_URL + "sale_officer/sale_officer_emp_list.php?";
    public static final String AREAMANAGER_EMPLOYEELIST = MAIN_URL + "gm/area_manager_emp_list.php?";

    /**
     * The gm_panel/ list scripts here reappear below without "?" as DIRECTOR_SALES_OFFICER_LIST,
     * DIRECTOR_FIELDASSITANCE_LIST and DIRECTOR_AREAMANAGER_LIST; GM_SALEOFFICER_EMPLOYEELIST uses
     * a gm/ script instead.
     */
    public static final String GM_SALEOFFICER_EMPLOYEELIST = MAIN_URL + "gm/all_so_under_gm.php?";
    public static final String GM_AREAMANAGER_LIST = MAIN_URL + "gm_panel/area_manager_emp_list.php?";
    public static final String GM_FIELDASSITANCE_LIST = MAIN_URL + "gm_panel/all_fa_under_gm.php?";
    public static final String GM_SALESOFFICER_LIST = MAIN_URL + "gm_panel/all_so_under_gm.php?";

    /**
     * PRODUCTLIST and PACKAGE are the same address; PRODUCTLIST1 and Product_List name other
     * scripts.
     */
    public static final String PRODUCTLIST = MAIN_URL + "product_list.php?";
    public static final String PRODUCTLIST1 = MAIN_URL + "product_list_for_order.php";

    public static final String TODAYS_ORDER = MAIN_URL + "gm_panel/director_view_todays_order.php?";

    public static final String ALL_DEALER = MAIN_URL + "director/director_view_all_dealer.php";
    public static final String AREA_MANAGER_ALL_DEALER_LIST = MAIN_URL + "gm_panel/view_all_dealer_of area_manager.php?";


    public static final String VIEW_COMPLAINTS = MAIN_URL + "view_complaints.php?";
    public static final String SHOW_DAILY_REPORT = MAIN_URL + "view_dwr_report.php?";
    public static final String FINACCIAL_YEAR_ALL_CUST = MAIN_URL + "customer_list_financial_year_wise.php?";

    public static final String DEALER_SUBMIT = MAIN_URL + "verify_today_followup.php?";
    public static final String EMP_REPORT_SUBMIT = MAIN_URL + "ptr_dealer.php?";
    public static final String FARMER_SUBMIT = MAIN_URL + "verify_today_followup_farmer.php?";
    public static final String FARMER_REPORT_SUBMIT = MAIN_URL + "ptr_farmer.php?";
    public static final String EXPENSES_SUBMIT = MAIN_URL + "ptr_expence1.php";
    public static final String PROJECTED_TOUR_SUBMIT = MAIN_URL + "project_tour.php";
    public static final String PROMOTION_SUBMIT = MAIN_URL + "field_promotion.php";
    public static final String DEMONSTRATION_SUBMIT = MAIN_URL + "field_demonstration.php";
    public static final String Show_Report = MAIN_URL + "sale_officer/view_verify_employee_list.php?";
    public static final String Show_Leave_Report = MAIN_URL + "sale_officer/view_leave_verify_employee_list.php?";
    public static final String Show_Tour_Report = MAIN_URL + "tour_report/view_tour_report_verify_status_by_senior.php?";
    /**
     * Query text is appended straight after the "?", so any parameter values a caller inserts must
     * already be URL-encoded, because this class performs no encoding.
     */
    public static final String LOGIN = MAIN_URL + "login.php?";
    public static final String DISTRICT_LIST = MAIN_URL + "district_list.php?";
    public static final String TALUKA_LIST = MAIN_URL + "taluka_list.php?";
    public static final String EMPLOYEETRACK = MAIN_URL + "emp_track/find_current_location.php?";
    public static final String LOCATION_ARRAY = MAIN_URL + "save_offline_location_data.php?";
    public static final String PACKAGE = MAIN_URL + "product_list.php?";
    public static final String Product_List = MAIN_URL + "product_list_for_view.php?";
    public static final String ORDER = MAIN_URL + "myorder.php?";
    public static final String ADD_REJECTED_TOUE_REPORT = MAIN_URL + "tour_report/add_project_tour_report_record.php?";
    public static final String EDIT_REJECTED_TOUE_REPORT = MAIN_URL + "tour_report/update_fa_tour_report.php?";
    public static final String EDT_REJECTED_TOUE_REPORT = MAIN_URL + "tour_report/edit_projected_tour_details.php?";
    public static final String Tour_Report_Reject = MAIN_URL + "tour_report/tour_rejected_report.php?";
    public static final String SUBMIT_LEAVE = MAIN_URL + "leave_appli.php?";
    public static final String LEAVE = MAIN_URL + "leave_report/view_leave_report.php?";
    public static final String VIEW_LEAVE = MAIN_URL + "leave_report/edit_leave_application_data.php?";

    public static final String Change_Password = MAIN_URL + "update_pass.php?";
    public static final String COPEN_LIST = MAIN_URL + "scheme_webservice/book_scheme_coupan.php?";
    /**
     * UPDATE_USER and UpdateUserInfo have no .php extension and no "?", so the address ends
     * exactly at the name shown.
     */
    public static final String UPDATE_USER = MAIN_URL + "UpdateUserDetail";
    public static final String UpdateUserInfo = MAIN_URL + "UpdateUserInfo";
    public static final String Notification_Count = MAIN_URL + "home_page_pending_notification.php?";
    public static final String OFFLINEPAYMENTREPORT = MAIN_URL + "area_manager/off_payment.php?";

    public static final String ORDERPLACE_AM = MAIN_URL + "area_manager/am_order_place.php";

    public static final String ORDERPLACE_FIELDASSISTANCE = MAIN_URL + "emp_order_place.php";

    public static final String SLOVE_COMPLAINT = MAIN_URL + "solve_complaint.php?";
    public static final String SUBMIT_SCHEME = MAIN_URL + "scheme_webservice/add_complaint.php?";
    public static final String SUBMIT_REJECT_LEAVE_REPORT = MAIN_URL + "leave_report/submit_again_report.php?";
    public static final String UPDATE_SCHEME = MAIN_URL + "scheme_webservice/update_scheme_coupan_data.php?";
    public static final String SCHEME_HISTORY = MAIN_URL + "scheme_webservice/booked_scheame_list_emp_wise.php?";
    public static final String SCHEMELIST = MAIN_URL + "scheme_webservice/scheme_list.php";
    public static final String SHOW_COUPON_PAYMENT = MAIN_URL + "scheme_webservice/coupan_payment_details.php?";
    /**
     * ORDERPLACE_CUST is the root order_place.php? script, separate from the emp_ and
     * area_manager/ order-placement addresses above.
     */
    public static final String ORDERPLACE_CUST = MAIN_URL + "order_place.php?";
    public static final String FA_ORDER = MAIN_URL + "fa_order_list.php?";
    public static final String FA_ADD_ORDER = MAIN_URL + "add_new_order_item.php?";
    public static final String ALL_CUST = MAIN_URL + "customer_list.php?";
    public static final String ALL_CUST1 = MAIN_URL + "order_customer_list.php?";
    public static final String ACCOUNT_SUMMARY = MAIN_URL + "all_customer_payment_report.php?";
    public static final String ACCOUNT_SUMMARY_LIST = MAIN_URL + "account_summery.php?";
    public static final String FEEDBACK = MAIN_URL + "feedback.php?";
    public static final String DIRECTOR_EMPLOYEE_LIST = MAIN_URL + "director/director_employee_list.php?";
    public static final String EMPLIST = MAIN_URL + "customer_specific.php?";
    public static final String EMPPROFILE = MAIN_URL + "area_manager/employee_details.php?";
    public static final String DIRECTOREMPPROF = MAIN_URL + "director/employee_details.php?";
    public static final String ORDERDETAILS = MAIN_URL + "order_product.php?";
    public static final String DEALERLIST = MAIN_URL + "area_manager/customer_list.php?";
    public static final String ALL_EMP = MAIN_URL + "area_manager/am_under_emp_list.php?";
    public static final String EMPDETAIL = MAIN_URL + "area_manager/am_under_emp_list.php?";
    /**
     * The three farmer addresses use a different host written in full, so a change to MAIN_URL
     * leaves them untouched; only FARMERLOGIN and SUBMITFARMERFOURM end in "?".
     */
    public static final String FARMERLOGIN = "https://farmer.example/web_farmer/farmer_data.php?";
    public static final String SUBMITFARMERFOURM = "https://farmer.example/web_farmer/faq.php?";
    public static final String VIEWFARMERFOURM = "https://farmer.example/web_farmer/view_farmer_forum.php";

    public static final String NOTIFICATIONS = MAIN_URL + "comp_alert.php?";
    public static final String ALL_CBANK = MAIN_URL + "comp_bank_list.php";
    public static final String OFFLINECUSTOMERLIST = MAIN_URL + "area_manager/off_customer_specific.php?";

    public static final String add_complaint = MAIN_URL + "add_complaint.php";

    public static final String AM_REJECTED_TOUR_REPORT_LIST = MAIN_URL + "tour_report/am_rejected_tour_report.php?";
    public static final String SO_REJECTED_TOUR_REPORT_LIST = MAIN_URL + "tour_report/so_rejected_tour_report.php?";
    public static final String FA_REJECTED_TOUR_REPORT_LIST = MAIN_URL + "tour_report/fa_rejected_tour_report.php?";
    public static final String SALES_OFFICERS_REJECTED_REPORT = MAIN_URL + "sale_officer/view_dwr_rejected_list.php?";

    /**
     * DIRECTORAllPAYMENT has the same value as DIRECTOREMPPROF.
     */
    public static final String DIRECTORAllPAYMENT = MAIN_URL + "director/employee_details.php?";

    public static final String ALLORDER = MAIN_URL + "area_manager/off_emp_order.php?";

    /**
     * ALLPAYMENT_DATE_LIST equals ALLPAYMENT near the top of the class; ALLPAYMENT_LIST drops only
     * the trailing "?".
     */
    public static final String ALLPAYMENT_LIST = MAIN_URL + "gm_panel/director_all_customer_payment.php";
    public static final String ALLPAYMENT_DATE_LIST = MAIN_URL + "gm_panel/director_all_customer_payment.php?";

    public static final String DEALERALLPAYMENT = MAIN_URL + "director/old_payment_customer.php?";
    public static final String DIRECTORVIEWPAYMENT = MAIN_URL + "director/old_payment_customer_detail.php?";

    public static final String DIRECTORSALESREPORT = MAIN_URL + "director/director_product_packing_wise_report.php?";

    public static final String DIRECTORORDERREPORT = MAIN_URL + "gm_panel/director_total_order_count.php?";

    /**
     * The first two are identical and lack a "?"; DIRECTORPRODUCTREPORT is the same script with
     * one.
     */
    public static final String DIRECTOR_PRODUCT_REPORT_LIST = MAIN_URL + "gm_panel/director_product_report_date_wise.php";
    public static final String DIRECTOR_PRODUCT_REPORT_DATE_LIST = MAIN_URL + "gm_panel/director_product_report_date_wise.php";
    public static final String DIRECTORPRODUCTREPORT = MAIN_URL + "gm_panel/director_product_report_date_wise.php?";

    /**
     * Both name one script, and only DIRECTORALLDEALER accepts appended parameters directly.
     */
    public static final String DIRECTOR_ALL_DEALER_LIST = MAIN_URL + "gm_panel/director_view_all_dealer.php";
    public static final String DIRECTORALLDEALER = MAIN_URL + "gm_panel/director_view_all_dealer.php?";

    public static final String DIRECTOR_SALES_OFFICER_LIST = MAIN_URL + "gm_panel/all_so_under_gm.php";

    public static final String DIRECTOR_FIELDASSITANCE_LIST = MAIN_URL + "gm_panel/all_fa_under_gm.php";

    public static final String DIRECTOR_AREAMANAGER_LIST = MAIN_URL + "gm_panel/area_manager_emp_list.php";

    public static final String DIRECTOR_GENERAL_MANAGER_LIST = MAIN_URL + "gm_panel/all_gm_list.php";

    public static final String YEARWISE_DIRECTOR_EMPLOYEE_LIST = MAIN_URL + "director/director_employee_list_financial_year_wise.php";

    public static final String CREDIT_RETURN_STOCK_LIST = MAIN_URL + "director/myreturn_order.php?";

    public static final String DEALERALLORDER = MAIN_URL + "director/myorder.php?";


    public static final String ALL_BANK = MAIN_URL + "bank_list.php";

    /**
     * These scripts sit under daily_report_offline/; the first four lack a "?", while the dealer
     * list has one.
     */
    public static final String ALL_CROP= MAIN_URL + "daily_report_offline/offline_crop_list.php";
    public static final String ALL_DISRTICT = MAIN_URL + "daily_report_offline/offline_district_list.php";
    public static final String ALL_Taluka = MAIN_URL + "daily_report_offline/offline_taluka_list.php";

    public static final String ALL_PLACE = MAIN_URL + "daily_report_offline/offline_place_list.php";
    public static final String Deler_LIST = MAIN_URL + "daily_report_offline/offline_dealer_list.php?";


    public static final String SIGNUP = MAIN_URL + "reg_cust.php";
    public static final String AMNEWORDER = MAIN_URL + "area_manager/new_order.php?";
    public static final String AMNEWPAYMENT = MAIN_URL + "area_manager/new_payment.php?";
    public static final String VIEWORDER = MAIN_URL + "area_manager/new_order_detail.php?";
    public static final String VIEWPAYMENT = MAIN_URL + "area_manager/view_new_payment.php";
    public static final String VERIFYORDER = MAIN_URL + "area_manager/verify_order.php?";
    public static final String EMPALLORDER = MAIN_URL + "director/director_emp_order.php?";
    public static final String EMPALLPAYMENT = MAIN_URL + "director/director_emp_payment.php?";
    public static final String VERIFYPAYMENT = MAIN_URL + "area_manager/verify_payment.php?";


    public static final String UPDATE_EXPENSES_SALEOFFICER_SUBMIT = MAIN_URL + "sale_officer/update_own_rejected_report.php";

    public static final String EMPLOYEEDISTANCE = MAIN_URL + "emp_track/find_privious_location.php?";

    /**
     * More daily_report_offline/ scripts, whose names start with new_; they are distinct from
     * ALL_PLACE and ALL_Taluka above.
     */
    public static final String ALL_PLACE1 = MAIN_URL + "daily_report_offline/new_offline_place_list.php?";
    public static final String ALL_Taluka1 = MAIN_URL + "daily_report_offline/new_offline_talukalist.php?";


    public static final String Leave_Type = MAIN_URL + "leave_type.php?";
    public static final String FA_VERIFY_ORDER = MAIN_URL + "verify_fa_order.php?";
    public static final String FA_PAYMENT = MAIN_URL + "fa_payment.php?";
    public static final String FA_DELETE_ORDER = MAIN_URL + "delete_order.php?";

    public static final String FA_TOTAL_ORDER = MAIN_URL + "fa_order_counter.php?";


    public static final String company_detail = MAIN_URL + "company_detail.php";
    public static final String company_bank_detail = MAIN_URL + "company_bank_detail.php";
    public static final String set_godown = MAIN_URL + "set_godown.php";

    public static final String godown_list = MAIN_URL + "godown_list.php";
    /**
     * Cash, cheque and net-banking scripts exist both at the root and under area_manager/; of
     * these six, only the root pay_by_cheque lacks a trailing "?".
     */
    public static final String pay_by_cash = MAIN_URL + "pay_by_cash.php?";
    public static final String pay_by_cashAM = MAIN_URL + "area_manager/pay_by_cash.php?";
    public static final String pay_by_cheque = MAIN_URL + "pay_by_cheque.php";
    public static final String pay_by_chequeAM = MAIN_URL + "area_manager/pay_by_cheque.php?";
    public static final String pay_by_netbanking = MAIN_URL + "pay_by_netbanking.php?";
    public static final String pay_by_netbankingAM = MAIN_URL + "area_manager/pay_by_netbanking.php?";

    /**
     * Most entries in this final block omit the "?", so callers appending a query must add it;
     * product_info1 and total_paid_payment are the exceptions.
     */
    public static final String payment_report = MAIN_URL + "payment_report.php";
    public static final String product_info1 = MAIN_URL + "product_info1.php?";
    public static final String new_order = MAIN_URL + "new_order.php";
    public static final String new_order_detail = MAIN_URL + "new_order_detail.php";

    public static final String order_report = MAIN_URL + "order_report.php";
    public static final String delete_order_item = MAIN_URL + "delete_order_item.php";
    public static final String update_order_item = MAIN_URL + "update_order_item.php";

    /**
     * old_payment_customer and its _detail form are root-level scripts; DEALERALLPAYMENT and
     * DIRECTORVIEWPAYMENT reach scripts of the same names under director/, with a trailing "?".
     */
    public static final String old_payment_customer = MAIN_URL + "old_payment_customer.php";
    public static final String old_payment_customer_detail = MAIN_URL + "old_payment_customer_detail.php";
    public static final String prize_list = MAIN_URL + "prize_list.php";
    public static final String total_paid_payment = MAIN_URL + "total_paid_payment.php?";

}
