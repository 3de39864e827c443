/*
 * Holds two totals from the value-card management reply, the total recharge amount and the total
 * balance, both typed as strings, so any arithmetic must parse them first.
 */
package com.jh.intelligentcommunicate.dto.result;

public class GetValueCardManageRes {


    private String totalRechargeAmount;

    public String getTotalRechargeAmount() {
        return totalRechargeAmount;
    }

    public void setTotalRechargeAmount(String totalRechargeAmount) {
        this.totalRechargeAmount = totalRechargeAmount;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    private String totalBalance;
}
