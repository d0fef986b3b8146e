/*
 * Wallet and withdrawal screen data: the coin balance, its money value, which payout channels are
 * open and bound, and the list of withdrawal options. Each WithdrawListBean also has a local
 * checked flag that is not in the JSON and starts false, for marking the option the user picked.
 */
package com.ixvera.youxiaobao.bean;

import java.util.List;

/**
 * 钱包/提现信息 (user/user/getWithdrawInfo)
 */
public class WalletTixianBean {

    /**
     * available_total : 12000
     * real_amount : 1.2
     * open_wechat : 1
     * open_alipay : 1
     * is_bind_wechat : 0
     * is_bind_alipay : 0
     * withdraw_list : [{"id":1,"price":"1","gold_number":10000,"is_new":"1"}]
     */

    private int available_total;
    /**
     * In the sample, 12000 coins show as a real_amount of 1.2 and an option of 10000 coins has a
     * price of 1, so 10000 coins make one unit of money there.
     */
    private String real_amount;
    private int open_wechat;
    private int open_alipay;
    private int is_bind_wechat; //0未绑定
    private int is_bind_alipay; //0未绑定
    private List<WithdrawListBean> withdraw_list;

    public int getAvailable_total() {
        return available_total;
    }

    public String getReal_amount() {
        return real_amount;
    }

    public int getOpen_wechat() {
        return open_wechat;
    }

    public int getOpen_alipay() {
        return open_alipay;
    }

    public int getIs_bind_wechat() {
        return is_bind_wechat;
    }

    public int getIs_bind_alipay() {
        return is_bind_alipay;
    }

    public List<WithdrawListBean> getWithdraw_list() {
        return withdraw_list;
    }

    public static class WithdrawListBean {

        private int id;
        private String price; //元
        private int gold_number;
        private String is_new; //1新人专享
        /**
         * checked is local only: Gson leaves it false and setChecked marks an option; keeping just
         * one option checked is up to the caller.
         */
        private boolean checked; //本地选中状态

        public int getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public int getGold_number() {
            return gold_number;
        }

        public String getIs_new() {
            return is_new;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
