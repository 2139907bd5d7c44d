-- stubs/schema/90-director-shared.sql: the director panel's view of the app's shared tables, and its seed rows in
-- them. It runs after every part's schema file: orders/order_product (13-orders.sql), payment and complaint (14-payments-schemes-complaints.sql),
-- dwr/dwr_expense (15-daily-report.sql). The views give those rows the shape the director routes read (stubs/routes/director.routes).
-- Seed rows take ids below the 100 the owning parts restart at, in the current financial year (director_fy); orders and
-- payments belong to dealers of this part's own (61-63), already verified so that no checker's list shows them.

-- Orders (ord_type 'order') and return orders (ord_type 'return', 12-director.sql); orders carry no VAT or discount.
CREATE VIEW director_order AS SELECT ord_id, et_id, cust_id, 'order' AS ord_type, ord_date, ord_status,
        'Order ' || ord_id AS report_title, '0' AS vat, '0' AS discount, '' AS check_date FROM orders
    UNION ALL SELECT ord_id, et_id, cust_id, 'return', ord_date, ord_status, report_title, vat, discount, ''
        FROM director_return_order;
-- Order lines in whole units and rupees.
CREATE VIEW director_order_item AS SELECT ord_pro_id AS oi_id, ord_id, product_id AS product_d_id,
    CAST(CAST(product_qty AS DECIMAL(14, 2)) AS INT) AS product_qty,
    CAST(CAST(product_rate AS DECIMAL(14, 2)) AS INT) AS product_rate FROM order_product;
-- Payments; et_id = the employee who collected it (NULL: paid by the dealer straight to the company).
CREATE VIEW director_payment AS SELECT pay_id, NULLIF(emp_id, 0) AS et_id, cust_id, CAST(pay_date AS VARCHAR) AS pay_date, pay_by, status,
    CAST(amt AS BIGINT) AS amt, '' AS check_date, pay_remark, bank_name, branch_name, acc_no, rtgs, neft,
    CASE WHEN pay_by = 'cheque' THEN CAST(pay_date AS VARCHAR) ELSE '' END AS cheque_on_date, receipt_no,
    deposit_location, nft_rtgs_no AS NFT_RTGS_no, third_party, cheque_no AS check_no, deposit_date, comp_name,
    comp_bank_name FROM payment;
-- The daily reports' expenses of an employee, per category.
CREATE VIEW director_expense AS SELECT ex_id, fk_et_id AS et_id, ex_tdate AS ex_date,
    CAST(ex_bus AS INT) ex_bus, CAST(ex_rail AS INT) ex_rail, CAST(ex_j_b_km AS INT) ex_j_b_km,
    CAST(ex_fuel AS INT) ex_fuel, CAST(ex_loadg AS INT) ex_loadg, CAST(ex_d_a AS INT) ex_d_a,
    CAST(ex_postage AS INT) ex_postage, CAST(ex_other AS INT) ex_other FROM dwr_expense;
-- An employee row of the staff lists with his order count, payment and expense sums and dealer count.
CREATE VIEW director_emp_row AS SELECT e.et_id, e.et_name, e.et_designation, e.et_add, e.et_email, e.et_contact,
    e.et_location, e.et_head_quar,
    (SELECT COUNT(*) FROM director_order o WHERE o.et_id = e.et_id AND o.ord_type = 'order') AS total_order_count,
    (SELECT COALESCE(SUM(p.amt), 0) FROM director_payment p WHERE p.et_id = e.et_id) AS total_payment_count,
    (SELECT COALESCE(SUM(x.ex_bus + x.ex_rail + x.ex_j_b_km + x.ex_fuel + x.ex_loadg + x.ex_d_a + x.ex_postage
        + x.ex_other), 0) FROM director_expense x WHERE x.et_id = e.et_id) AS total_expance_count,
    (SELECT COUNT(*) FROM customer c WHERE c.et_id = e.et_id) AS num_dealer
    FROM employee e;

-- ---- seed ----
-- Three dealers of the general manager that no other part's screens look at.
INSERT INTO customer (cust_id, et_id, cust_name, firm_name, cust_mob_no, user_name, pass, cust_addr, dt_id, tt_id, pt_id,
        credit_limit, credit_days, state_name, pincode) VALUES
    (61, 1, 'Kiran Bhosale', 'Bhosale Agro Centre', '9100000061', 'dealer61', 'pass123', 'Shivaji Chowk, Dindori', 1, 2,
        3, '100000', '30', 'Maharashtra', '422202'),
    (62, 1, 'Nitin Kulkarni', 'Kulkarni Krishi Seva', '9100000062', 'dealer62', 'pass123', 'Bazar Road, Niphad', 1, 1, 1,
        '100000', '30', 'Maharashtra', '422303'),
    (63, 1, 'Deepak Sawant', 'Sawant Traders', '9100000063', 'dealer63', 'pass123', 'Bhigwan Road, Baramati', 2, 3, 4,
        '100000', '30', 'Maharashtra', '413102');
-- Orders booked by the area manager (asm1) for those dealers: 11 on the first day of this financial year, 15 on the
-- last day of the last one.
INSERT INTO orders (ord_id, et_id, cust_id, dg_id, deliver_to, ord_date, ord_status, ord_emp_staus, order_verify)
    SELECT 11, 3, 61, 1, 'Bhosale Agro Centre', y || '-04-01', 'Dispatch', '2', '1' FROM director_fy
    UNION ALL SELECT 12, 3, 62, 1, 'Kulkarni Krishi Seva', y || '-06-20', 'Dispatch', '2', '1' FROM director_fy
    UNION ALL SELECT 13, 3, 63, 2, 'Sawant Traders', y || '-06-20', 'Pending', '2', '1' FROM director_fy
    UNION ALL SELECT 15, 3, 61, 1, 'Bhosale Agro Centre', y || '-03-31', 'Dispatch', '2', '1' FROM director_fy;
INSERT INTO order_product (ord_pro_id, ord_id, product_id, product_qty, product_rate) VALUES (11, 11, 1, '10', '400'),
    (12, 11, 3, '5', '160'), (13, 12, 2, '4', '380'), (14, 13, 5, '20', '800'), (16, 15, 4, '2', '150');
-- The lines of return order 51 (12-director.sql), which the order lines read by its id; no order has that id.
INSERT INTO order_product (ord_pro_id, ord_id, product_id, product_qty, product_rate) VALUES (51, 51, 1, '6', '400'),
    (52, 51, 5, '2', '800');

-- Payments of those dealers, verified: 11-13 collected by asm1 this year, 14 paid by the dealer himself, 15 in the
-- last financial year.
INSERT INTO payment (pay_id, emp_id, cust_id, pay_date, entry_date, pay_by, status, amt, bank_name, branch_name,
        acc_no, rtgs, neft, cheque_no, receipt_no, nft_rtgs_no, deposit_location, pay_remark, comp_name)
    SELECT 11, 3, 61, y || '-04-20', y || '-04-20', 'cash', 'Verified', 5000, '', '', '', '', '', '', 'R-111', '',
        'Dindori', 'Advance', 'FIRST SAMPLE COMPANY' FROM director_fy
    UNION ALL SELECT 12, 3, 62, y || '-06-25', y || '-06-25', 'cheque', 'Verified', 3000, 'State Bank of India',
        'Niphad', '11223344', '', '', 'CHQ-556', '', '', 'Niphad', '', 'FIRST SAMPLE COMPANY' FROM director_fy
    UNION ALL SELECT 13, 3, 62, y || '-07-02', y || '-07-02', 'net_banking', 'Verified', 12000, '', '', '', 'Yes',
        'No', '', '', 'UTR778899', '', '', 'FIRST SAMPLE COMPANY' FROM director_fy
    UNION ALL SELECT 14, NULL, 63, y || '-08-10', y || '-08-10', 'cash', 'Verified', 7000, '', '', '', '', '', '',
        'R-114', '', 'Baramati', 'Paid at office', 'FIRST SAMPLE COMPANY' FROM director_fy
    UNION ALL SELECT 15, 3, 61, (y - 1) || '-12-01', (y - 1) || '-12-01', 'cash', 'Verified', 2500, '', '', '', '', '',
        '', 'R-115', '', 'Dindori', '', 'FIRST SAMPLE COMPANY' FROM director_fy;

-- Expenses of verified daily reports.
INSERT INTO dwr (dwr_id, et_id, dwr_date, dwr_time, dwr_status, senior_verify_status, super_senior_verify_status)
    SELECT 11, 5, y || '-05-02', '18:00:00', 'Verified', '1', '1' FROM director_fy
    UNION ALL SELECT 12, 5, y || '-08-14', '18:00:00', 'Verified', '1', '1' FROM director_fy
    UNION ALL SELECT 13, 4, y || '-06-03', '18:00:00', 'Verified', '1', '1' FROM director_fy;
INSERT INTO dwr_expense (ex_id, fk_dwr_id, fk_et_id, ex_tdate, ex_bus, ex_rail, ex_j_b_km, ex_fuel, ex_loadg, ex_d_a,
        ex_postage, ex_other, ex_total)
    SELECT 11, 11, 5, y || '-05-02', '120', '0', '0', '300', '500', '200', '20', '10', '1150' FROM director_fy
    UNION ALL SELECT 12, 12, 5, y || '-08-14', '80', '250', '0', '150', '0', '200', '0', '0', '680' FROM director_fy
    UNION ALL SELECT 13, 13, 4, y || '-06-03', '0', '400', '600', '0', '800', '250', '30', '0', '2080' FROM director_fy;

-- Complaints raised by fa1 (solved) and by so1.
INSERT INTO complaint (com_id, cust_id, complaint_transfer_to, com_about, com_heading, com_desc, com_date, com_time,
        com_solve_date, com_status, com_img) VALUES
    (11, 5, NULL, 'Product', 'Leaking cans', 'Two cans of Bio Grow arrived leaking.', '2026-07-03', '10:30:00',
        '2026-07-10', 'Solved', 'portal.example/images/complaint1.png'),
    (12, 4, 3, 'Supply', 'Short supply', 'Two cases short in the last supply.', '2026-08-12', '16:05:00', '', 'Pending',
        '');
