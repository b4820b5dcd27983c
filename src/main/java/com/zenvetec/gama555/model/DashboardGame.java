package com.zenvetec.gama555.model;

/**
 * A market as the market lists show it: its name, status ("0" for a holiday), result, the open
 * and close times shown, and the open and close times (HH:mm) that betting goes by.
 */
public class DashboardGame {

    private String game_name;
    private String market_status;
    private String result;
    private String time1;
    private String time2;
    private String open_time;
    private String close_time;

    public DashboardGame(String game_name, String market_status, String result, String time1,
                         String time2, String open_time, String close_time) {
        this.game_name = game_name;
        this.market_status = market_status;
        this.result = result;
        this.time1 = time1;
        this.time2 = time2;
        this.open_time = open_time;
        this.close_time = close_time;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getMarket_status() {
        return market_status;
    }

    public String getResult() {
        return result;
    }

    public String getTime1() {
        return time1;
    }

    public String getTime2() {
        return time2;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getClose_time() {
        return close_time;
    }
}
