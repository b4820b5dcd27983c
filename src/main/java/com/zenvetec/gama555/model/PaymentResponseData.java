/*
 * Holds one payment as seven text values that the constructor sets once and the getters return as
 * given, with no setters and no checks. The amount is kept as bare text such as "500", and the
 * lists add any sign themselves.
 */
package com.zenvetec.gama555.model;

/**
 * A payment as the wallet history and withdrawal lists show it.
 */
public class PaymentResponseData {

    private String remark;
    private String date;
    private String time;
    /**
     * The wallet tests expect "received" to show as a credit and "sent" as a debit.
     */
    private String type;
    private String amount;
    private String status;
    private String mode;

    public PaymentResponseData(String remark, String date, String time, String type,
                               String amount, String status, String mode) {
        this.remark = remark;
        this.date = date;
        this.time = time;
        this.type = type;
        this.amount = amount;
        this.status = status;
        this.mode = mode;
    }

    public String getRemark() {
        return remark;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getMode() {
        return mode;
    }
}
