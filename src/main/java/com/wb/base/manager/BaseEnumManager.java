/*
 * Defines lookup tables that pair readable labels with the integer or string codes used elsewhere
 * in the program, as nested enums inside one holder class. Each enum keeps its code in a public
 * field set by its constructor. Several enums add static helpers that map a code to a label, a
 * label to a code, or a code to a color or action string, by testing constants one after another
 * and falling back to an empty string, null or a default branch when nothing matches. Some enums
 * read each other's codes: WalletAppType and AttentionType branch on AppType, PayType returns
 * DealTradeType codes, and OrderStatusCode branches on ReturnRefundType.
 */
package com.wb.base.manager;

import android.graphics.Color;

/**
 * Has no fields or methods of its own; it only groups the nested enum types, which are reached as
 * BaseEnumManager.Name.
 */
public class BaseEnumManager {

    /**
     * 请求后台数据的服务器地址
     */
    public enum ApIType {
        /**
         * Codes 0 through 3 follow declaration order, so type equals ordinal() here; that match
         * does not hold for every enum in this class, for example StarApplyStatus starts at -1 and
         * SexType runs backwards.
         */
        开发(0),
        测试(1),
        本地(2),
        正式(3);
        public int type;

        ApIType(int type) {
            this.type = type;
        }
    }

    /**
     * 区分用户app 和品牌商app和店铺app
     */
    public enum AppType {
        /**
         * Codes start at 1, so type is ordinal() + 1. WalletAppType.getType and
         * AttentionType.getString compare raw ints against these fields, so renumbering a constant
         * here changes which branch they take.
         */
        USER(1),
        BRADN(2),
        SHOP(3);
        public int type;

        AppType(int type) {
            this.type = type;
        }


    }

    /**
     * 登录方式
     */
    public enum LoginType {
        手机号(0),
        第三方(1);
        public int type;

        LoginType(int type) {
            this.type = type;
        }
    }

    /**
     * 第三方登录方式
     */
    public enum ThirdType {
        QQ(0),
        微信(1);
        public int type;

        ThirdType(int type) {
            this.type = type;
        }
    }


    /**
     * 达人申请状态
     */
    public enum StarApplyStatus {
        //0-待审核，1-通过,2-驳回,3-未查到信息
        没有申请过(-1),
        /**
         * The constant above this one carries -1, the only negative code in the class; the
         * remaining codes 0 to 3 follow the inline comment.
         */
        待审核(0),
        审核通过(1),
        审核驳回(2),
        未查到审核信息(3);

        public int type;

        StarApplyStatus(int type) {
            this.type = type;
        }
    }

    /**
     * 相机，相册选择图片(达人申请模块)
     */
    public enum ChooseType {
        选择身份证正面(0),
        选择身份证反面(1),
        选择直播证书(2);
        public int type;

        ChooseType(int type) {
            this.type = type;
        }
    }

    /**
     * 申请达人目的类型
     */
    public enum PurposeType {
        //1-带货，2-品牌加盟
        带货(1),
        品牌加盟(2);
        public int type;

        PurposeType(int type) {
            this.type = type;
        }
    }


    /**
     * 分组的类型
     */
    public enum GroupCateType {
        /**
         * 行业 is 3 here but 2 in InterestType, so ints from the two enums are not interchangeable
         * even where the constant names match.
         */
        商品(1),
        生活(2),
        行业(3),
        视频(4);
        public int type;

        GroupCateType(int type) {
            this.type = type;
        }

        /**
         * Returns the field's current value, which differs from the constructor argument once
         * setType has run.
         */
        public int getType() {
            return type;
        }

        /**
         * Overwrites the code on the single shared enum constant, so every later read of that
         * constant anywhere in the process, including through getType and the public field, sees
         * the new number.
         */
        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * 兴趣类型
     */
    public enum InterestType {
        /**
         * Declared out of numeric order (3, 2, 4), so ordinal() bears no relation to type here.
         */
        兴趣爱好(3),行业(2),视频类型(4);
        public int type;

        InterestType(int type) {
            this.type = type;
        }


    }

    /**
     * intent带过来的type类型
     */
    public enum IntentType {
        //1视频推广商品大厅，2商品推广常用清单
        推广商品大厅(1),
        常用推广商品清单(2);
        public int type;

        IntentType(int type) {
            this.type = type;
        }
    }


    /**
     * 获取商品列表的类型
     */
    public enum GoodsListType {
        //0推广过，1我的商库，2推广大厅，3秒杀商品,4全部商品
        推广过(0),
        /**
         * Codes 0 to 4 equal ordinal(), with the first constant at 0.
         */
        我的商库(1),
        推广大厅(2),
        秒杀商品(3),
        全部商品(4);
        public int type;

        GoodsListType(int type) {
            this.type = type;
        }
    }



    /**
     * 搜索的类型(店铺：1  品牌：2)
     */
    public enum SearchType {
        店铺(1),
        品牌商(2);
        public int type;

        SearchType(int type) {
            this.type = type;
        }
    }


    /**
     * 收藏的类型
     */
    public enum CollectType {
        /**
         * Constants come in pairs: one carries a dotted FH code, the next an upper-case code
         * identical to its own constant name, so two different strings exist for each category and
         * the receiver decides which form it accepts.
         */
        音乐("FH0021.01"),
        MUSIC("MUSIC"),
        店铺商品("FH0021.02"),
        GOODS("GOODS"),
        品牌商商品("FH0021.03"),
        BUSINESS_GOODS("BUSINESS_GOODS");
        public String type;

        CollectType(String type) {
            this.type = type;
        }
    }

    /**
     * 银行卡类型
     */
    public enum BankType {
        //1储蓄卡，2信用卡）
        储蓄卡(1), 信用卡(2);
        public int type;

        BankType(int type) {
            this.type = type;
        }
    }

    /**
     * 验证码类型
     */
    public enum MessageType {
        /**
         * Codes 1 to 6 follow declaration order, so type is ordinal() + 1.
         */
        REGISTER(1),//注册
        FORGET_PASSWORD(2),//忘记密码
        THIRD_PARTY(3),//第三方登录
        UPDATE_PASSWORD(4),//更改密码
        BOUND_ALIPAY(5),//绑定支付宝
        BOUND_BAND(6);//绑定银行卡

        public int type;

        MessageType(int type) {
            this.type = type;
        }
    }

    /**
     * 提现类型
     */
    public enum RechargeType {
        /**
         * These codes are word-and-number strings rather than the dotted FH codes used by most
         * string-valued enums in this class.
         */
        支付宝("Withdrawal_TYPE_1"),
        微信("Withdrawal_TYPE_2"),
        银行卡("Withdrawal_TYPE_3");
        public String type;

        RechargeType(String type) {
            this.type = type;
        }
    }

    public enum WalletAppType {
        用户余额提现手续费比例("FH0025.01"),
        品牌商余额提现手续费比例("FH0025.02"),
        店铺余额提现手续费比例("FH0025.03");

        public String type;

        WalletAppType(String type) {
            this.type = type;
        }

        /**
         * Compares the int against AppType codes: 1 returns the first constant's code, 2 the
         * second, and any other value, including 3, 0 or -1, falls through to the third. For
         * example getType(2) returns "FH0025.02", while both getType(3) and getType(7) return
         * "FH0025.03", so an unknown app type never produces an error here.
         */
        public static String getType(int appType) {
            if (appType == AppType.USER.type) {
                return 用户余额提现手续费比例.type;
            } else if (appType == AppType.BRADN.type) {
                return 品牌商余额提现手续费比例.type; //品牌商
            } else {
                return 店铺余额提现手续费比例.type; //店铺
            }
        }

    }


    /**
     * 关注类型
     */
    public enum AttentionType {
        关注用户("FH0002.01"),
        关注品牌商("FH0002.02"),
        关注店铺("FH0002.03");

        public String type;

        AttentionType(String type) {
            this.type = type;
        }

        /**
         * Unlike WalletAppType.getType, an unmatched int returns null rather than a default, so
         * callers must handle null. The checks run USER, SHOP, BRADN, but the three AppType codes
         * are distinct, so the order does not change the result.
         */
        public static String getString(int type) {
            if (AppType.USER.type == type) {
                return 关注用户.type;
            } else if (AppType.SHOP.type == type) {
                return 关注店铺.type;
            } else if (AppType.BRADN.type == type) {
                return 关注品牌商.type;
            }

            return null;
        }
    }

    /***
     * 收益类型
     */
    public enum EarningsType {
        首场直播收益("首场直播收益", "FH0015.01"),
        佣金收益("佣金收益", "FH0015.02"),
        带货收益("带货收益", "FH0015.03");

        /**
         * Each typeName repeats its constant's name exactly, so typeName and name() agree for all
         * three constants.
         */
        public String typeName;
        public String type;

        EarningsType(String typeName, String type) {
            this.typeName = typeName;
            this.type = type;
        }

        /**
         * Calls equals on the argument, so type must be non-null or a NullPointerException is
         * thrown; an unmatched code returns "". For example "FH0015.02" returns "佣金收益".
         */
        public static String getNameByType(String type) {
            if (type.equals(首场直播收益.type)) {
                return 首场直播收益.typeName;
            } else if (type.equals(佣金收益.type)) {
                return 佣金收益.typeName;
            } else if (type.equals(带货收益.type)) {
                return 带货收益.typeName;
            } else {
                return "";
            }
        }
    }

    /***
     * 推广订单状态
     */
    public enum PromotionOrderStatus {
        /**
         * 全部 is the only constant whose code is the empty string; the other three use FH0016
         * codes.
         */
        全部(""),
        待结算("FH0016.01"),
        已结算("FH0016.02"),
        已失效("FH0016.03");

        public String type;

        PromotionOrderStatus(String type) {
            this.type = type;
        }
    }

    /***
     * 交易类型
     */
    public enum DealTradeType {
        //1,收入；2，支出
        收入(1), 支出(2);

        public int type;

        DealTradeType(int type) {
            this.type = type;
        }
    }


    /**
     * 充值 here carries "FH0003.01", while PayType.充值 carries "FH0001.01", so codes with the same
     * constant name differ between the two enums.
     */
    public enum TradeType {
        充值("FH0003.01"),
        直播打赏("FH0003.02");

        public String type;

        TradeType(String type) {
            this.type = type;
        }

        /**
         * Matches on name() and calls equals on the constant's name, so a null argument returns ""
         * instead of throwing. getName below is its inverse: getType("充值") gives "FH0003.01", and
         * getName("FH0003.01") gives "充值".
         */
        public static String getType(String name) {
            if (充值.name().equals(name)) {
                return 充值.type;
            } else if (直播打赏.name().equals(name)) {
                return 直播打赏.type;
            } else {
                return "";
            }
        }

        public static String getName(String type) {
            if (充值.type.equals(type)) {
                return 充值.name();
            } else if (直播打赏.type.equals(type)) {
                return 直播打赏.name();
            } else {
                return "";
            }
        }
    }

    /**
     * 交易类型
     */
    public enum PayType {
        /**
         * Constants are not declared in code order (.01, .08, .06, ...), so ordinal() bears no
         * relation to the code suffix. Each lookup below names every constant explicitly, so a new
         * constant needs a branch in getType, getTradeType and getName or it is reported as
         * unknown.
         */
        充值("FH0001.01"),
        带货收益("FH0001.08"),
        直播场次收益("FH0001.06"),
        佣金收益("FH0001.07"),
        提现失败退款("FH0001.05"),
        商品退款("FH0001.09"),
        核销本地生活券("FH0001.12"),
        推广礼包收益("FH0001.10"),
        售出商品("FH0001.11"),
        购买商品("FH0001.02"),
        购买礼物币("FH0001.03"),
        提现("FH0001.04"),;

        public String type;

        PayType(String type) {
            this.type = type;
        }

        /**
         * Maps a constant name to its code by testing all twelve names in turn, returning "" when
         * none match. Because equals is called on the constant's name, null input also returns "".
         */
        public static String getType(String name) {

            if (充值.name().equals(name)) {
                return 充值.type;
            } else if (购买商品.name().equals(name)) {
                return 购买商品.type;
            } else if (购买礼物币.name().equals(name)) {
                return 购买礼物币.type;
            } else if (提现.name().equals(name)) {
                return 提现.type;
            } else if (提现失败退款.name().equals(name)) {
                return 提现失败退款.type;
            } else if (直播场次收益.name().equals(name)) {
                return 直播场次收益.type;
            } else if (佣金收益.name().equals(name)) {
                return 佣金收益.type;
            } else if (带货收益.name().equals(name)) {
                return 带货收益.type;
            } else if (商品退款.name().equals(name)) {
                return 商品退款.type;
            } else if (推广礼包收益.name().equals(name)) {
                return 推广礼包收益.type;
            } else if (售出商品.name().equals(name)) {
                return 售出商品.type;
            } else if (核销本地生活券.name().equals(name)) {
                return 核销本地生活券.type;
            } else {
                return "";
            }
        }

        //收益类型：1,收入；2，支出

        public static Integer getTradeType(String name) {

            // Classifies a constant name by DealTradeType: the first four names tested map to 支出
            // (2) and the remaining eight to 收入 (1). Unknown or null names return null, which is
            // why the return type is the boxed Integer; unboxing that null into an int throws
            // NullPointerException. For example getTradeType("提现") returns 2 and
            // getTradeType("商品退款") returns 1.
            if (充值.name().equals(name)) {
                return DealTradeType.支出.type;
            } else if (购买商品.name().equals(name)) {
                return DealTradeType.支出.type;
            } else if (购买礼物币.name().equals(name)) {
                return DealTradeType.支出.type;
            } else if (提现.name().equals(name)) {
                return DealTradeType.支出.type;
            } else if (提现失败退款.name().equals(name)) {
                return DealTradeType.收入.type;
            } else if (直播场次收益.name().equals(name)) {
                return DealTradeType.收入.type;
            } else if (佣金收益.name().equals(name)) {
                return DealTradeType.收入.type;
            } else if (带货收益.name().equals(name)) {
                return DealTradeType.收入.type;
            } else if (商品退款.name().equals(name)) {
                return DealTradeType.收入.type;
            } else if (推广礼包收益.name().equals(name)) {
                return DealTradeType.收入.type;
            } else if (售出商品.name().equals(name)) {
                return DealTradeType.收入.type;
            } else if (核销本地生活券.name().equals(name)) {
                return DealTradeType.收入.type;
            } else {
                return null;
            }
        }

        /**
         * Reverse of getType: maps a code string to the constant name and returns "" when
         * unmatched. For example "FH0001.09" returns "商品退款".
         */
        public static String getName(String type) {
            if (充值.type.equals(type)) {
                return 充值.name();
            } else if (购买商品.type.equals(type)) {
                return 购买商品.name();
            } else if (购买礼物币.type.equals(type)) {
                return 购买礼物币.name();
            } else if (提现.type.equals(type)) {
                return 提现.name();
            } else if (提现失败退款.type.equals(type)) {
                return 提现失败退款.name();
            } else if (直播场次收益.type.equals(type)) {
                return 直播场次收益.name();
            } else if (佣金收益.type.equals(type)) {
                return 佣金收益.name();
            } else if (带货收益.type.equals(type)) {
                return 带货收益.name();
            } else if (商品退款.type.equals(type)) {
                return 商品退款.name();
            } else if (推广礼包收益.type.equals(type)) {
                return 推广礼包收益.name();
            } else if (售出商品.type.equals(type)) {
                return 售出商品.name();
            } else if (核销本地生活券.type.equals(type)) {
                return 核销本地生活券.name();
            } else {
                return "";
            }
        }
    }

    /***
     * 付款方式类型
     */
    public enum PaymentType {
        //1-支付宝，2-微信，3-余额支付，4-银行卡
        支付宝(1), 微信(2),
        /**
         * Numbering differs from GiftCurrencyPayType, where 余额 is 1 and 支付宝 is 2, so a code from
         * one of these enums cannot stand for the same constant in the other.
         */
        余额(3),
        银行卡(4);

        public int type;

        PaymentType(int type) {
            this.type = type;
        }

        /**
         * Tests 余额 first, but the codes are distinct, so the order does not affect the result;
         * unmatched ints such as 0 or 5 return "".
         */
        public static String getName(int type) {
            if (余额.type == type) {
                return 余额.name();
            } else if (支付宝.type == type) {
                return 支付宝.name();
            } else if (微信.type == type) {
                return 微信.name();
            } else if (银行卡.type == type) {
                return 银行卡.name();
            } else {
                return "";
            }
        }

    }

    /***
     * 订单类型
     */
    public enum OrderType {
        //0-全部，1-待发货，2-待收货，3-待评价，4-已完成，5-退款售后',
        全部(0),
        /**
         * Codes 0 to 5 equal ordinal(), with the first constant at 0.
         */
        待发货(1),
        待收货(2),
        待评价(3),
        已完成(4),
        退款售后(5);

        public int type;

        OrderType(int type) {
            this.type = type;
        }
    }

    /***
     * 本地生活订单类型
     */
    public enum LifeOrderType {
        //0-全部，1-待使用，2-待评价，3-已完成，4-已过期
        全部(0),
        /**
         * The ints here line up by position with LocalLifeOrderStatus's string codes (待使用 is 1
         * here, "FH0012.01" there), but no conversion between the two enums is defined in this
         * class.
         */
        待使用(1),
        待评价(2),
        已完成(3),
        已过期(4);

        public int type;

        LifeOrderType(int type) {
            this.type = type;
        }
    }


    /***
     * 订单及退款状态码
     */
    public enum OrderStatusCode {
        /**
         * Holds two code families: the first seven constants use FH0009 codes and the last eight
         * use FH0010 codes. UserOrderType repeats the first group and RefundType the second, with
         * the same code strings.
         */
        待支付("FH0009.01"),
        待发货("FH0009.02"),
        已发货("FH0009.03"),
        待评价("FH0009.04"),
        已完成("FH0009.05"),
        退款中("FH0009.06"),
        已退款("FH0009.07"),

        申请审核中("FH0010.01"),
        申请审核通过("FH0010.02"),
        商家等待收货("FH0010.03"),
        申请审核驳回("FH0010.04"),
        退款成功("FH0010.05"),
        退款失败("FH0010.06"),
        买家申请取消("FH0010.07"),
        商家确认退货退款成功("FH0010.08");

        public String type;

        OrderStatusCode(String type) {
            this.type = type;
        }

        /**
         * Recognises only the FH0009 constants, so any FH0010 code or unknown code returns "". The
         * returned labels are literals equal to the constant names. A null argument throws,
         * because equals is called on it.
         */
        public static String getOrderStatus(String type) {
            if (type.equals(待支付.type)) {
                return "待支付";
            } else if (type.equals(待发货.type)) {
                return "待发货";
            } else if (type.equals(已发货.type)) {
                return "已发货";
            } else if (type.equals(待评价.type)) {
                return "待评价";
            } else if (type.equals(已完成.type)) {
                return "已完成";
            } else if (type.equals(退款中.type)) {
                return "退款中";
            } else if (type.equals(已退款.type)) {
                return "已退款";
            } else {
                return "";
            }
        }

        /**
         * Has exactly two outcomes: 已完成 gets "#999999", and every other code, including unknown
         * ones, gets "#fff78058". Color.parseColor reads the eight-digit form as alpha followed by
         * RGB. A null type throws NullPointerException.
         */
        public static int getOrderStatusColor(String type) {
            if (type.equals(已完成.type)) {
                return Color.parseColor("#999999");
            } else {
                return Color.parseColor("#fff78058");
            }
        }

        /**
         * Picks a table by refundType: 1 (ReturnRefundType.仅退款) uses the first, and any other int
         * the second. The tables differ only in their middle state: the first recognises 申请审核通过,
         * the second 商家等待收货. For example ("FH0010.02", 1) gives "#9EEA6A", while ("FH0010.02", 2)
         * matches nothing in the second table and gets the default "#fff78058". refundStatusCode
         * must be non-null.
         */
        public static int getRefundStatusCodeColor(String refundStatusCode, int refundType) {
                if (refundType == ReturnRefundType.仅退款.type) {
                if (refundStatusCode.equals(申请审核中.type)) {
                    return Color.parseColor("#fff78058");
                } else if (refundStatusCode.equals(申请审核通过.type)) {
                    return Color.parseColor("#9EEA6A");
                } else if (refundStatusCode.equals(申请审核驳回.type)) {
                    return Color.parseColor("#FF3B30");
                } else if (refundStatusCode.equals(退款成功.type) || refundStatusCode.equals(商家确认退货退款成功.type)) {
                    return Color.parseColor("#9EEA6A");
                } else if (refundStatusCode.equals(退款失败.type)) {
                    return Color.parseColor("#FF3B30");
                } else if (refundStatusCode.equals(买家申请取消.type)) {
                    return Color.parseColor("#999999");
                } else {
                    return Color.parseColor("#fff78058");
                }

                } else {
                // Serves every refundType other than 1, including values that ReturnRefundType
                // does not define.
                if (refundStatusCode.equals(申请审核中.type)) {
                    return Color.parseColor("#fff78058");
                } else if (refundStatusCode.equals(商家等待收货.type)) {
                    return Color.parseColor("#fff78058");
                } else if (refundStatusCode.equals(申请审核驳回.type)) {
                    return Color.parseColor("#FF3B30");
                } else if (refundStatusCode.equals(退款成功.type) || refundStatusCode.equals(商家确认退货退款成功.type)) {
                    return Color.parseColor("#9EEA6A");
                } else if (refundStatusCode.equals(退款失败.type)) {
                    return Color.parseColor("#FF3B30");
                } else if (refundStatusCode.equals(买家申请取消.type)) {
                    return Color.parseColor("#999999");
                } else {
                    return Color.parseColor("#fff78058");
                }
            }

        }

        /**
         * Uses the same two-table split as getRefundStatusCodeColor, so a state added to one
         * method needs adding to the other to keep text and color in step. In the first table
         * 申请审核通过 reads "退款成功", both 申请审核驳回 and 退款失败 read "退款失败", and 买家申请取消 reads "退款关闭";
         * unmatched codes return "".
         */
        public static String getRefundStatusCode(String refundStatusCode, int refundType) {
            if (refundType == ReturnRefundType.仅退款.type) {
                if (refundStatusCode.equals(申请审核中.type)) {
                    return "申请中";
                } else if (refundStatusCode.equals(申请审核通过.type)) {
                    return "退款成功";
                } else if (refundStatusCode.equals(申请审核驳回.type)) {
                    return "退款失败";
                } else if (refundStatusCode.equals(退款成功.type) || refundStatusCode.equals(商家确认退货退款成功.type)) {
                    return "退款成功";
                } else if (refundStatusCode.equals(退款失败.type)) {
                    return "退款失败";
                } else if (refundStatusCode.equals(买家申请取消.type)) {
                    return "退款关闭";
                } else {
                    return "";
                }
            } else {
                // 申请审核通过 is not listed in this table, so ("FH0010.02", 2) returns "" here even
                // though it returns "退款成功" when refundType is 1.
                if (refundStatusCode.equals(申请审核中.type)) {
                    return "申请中";
                } else if (refundStatusCode.equals(商家等待收货.type)) {
                    return "商家等待收货";
                } else if (refundStatusCode.equals(申请审核驳回.type)) {
                    return "退款失败";
                } else if (refundStatusCode.equals(退款成功.type) || refundStatusCode.equals(商家确认退货退款成功.type)) {
                    return "退款成功";
                } else if (refundStatusCode.equals(退款失败.type)) {
                    return "退款失败";
                } else if (refundStatusCode.equals(买家申请取消.type)) {
                    return "退款关闭";
                } else {
                    return "";
                }
            }

        }


        /**
         * Returns a fixed action string for each of the first five FH0009 states. 退款中, 已退款, every
         * FH0010 code and unknown codes return "", and a null argument throws
         * NullPointerException.
         */
        public static String getOrderFunction(String orderStatus) {
            if (orderStatus.equals(OrderStatusCode.待支付.type)) {
                return "取消订单";
            } else if (orderStatus.equals(OrderStatusCode.待发货.type)) {

                return "再去购买";
            } else if (orderStatus.equals(OrderStatusCode.已发货.type)) {

                return "确认收货";
            } else if (orderStatus.equals(OrderStatusCode.待评价.type)) {

                return "评价晒单";
            } else if (orderStatus.equals(OrderStatusCode.已完成.type)) {
                return "创作短视频";
            } else {
                return "";
            }
        }

        /**
         * Only 待发货 yields text; every other code gives "".
         */
        public static String getShopOrderFunction(String orderStatus) {
            if (orderStatus.equals(OrderStatusCode.待发货.type)) {

                return "确认发货";
            } else {
                return "";
            }
        }


    }

    /***
     * 退款类型
     */
    public enum ReturnRefundType {
        //1,仅退款；2，退货退款
        仅退款(1), 退货退款(2);

        /**
         * OrderStatusCode's refund helpers compare their refundType argument with 仅退款's value 1,
         * so renumbering that constant changes which table they use.
         */
        public int type;

        ReturnRefundType(int type) {
            this.type = type;
        }

        /**
         * Returns the constant name for 1 or 2 and "" for any other int.
         */
        public static String getString(int type) {
            if (ReturnRefundType.仅退款.type == type) {
                return ReturnRefundType.仅退款.name();
            } else if (ReturnRefundType.退货退款.type == type) {
                return ReturnRefundType.退货退款.name();
            } else {
                return "";
            }
        }
    }


    /**
     * 优惠券类型
     */
    public enum CouponType {
        //一:品牌商优惠券 二:店铺优惠券 三:全品类券

        品牌商优惠券(1),
        店铺优惠券(2),
        全品类券(3);

        public int type;

        CouponType(int type) {
            this.type = type;
        }

        /**
         * Maps codes 1 to 3 to constant names; any other int returns "".
         */
        public static String getString(int type) {
            if (品牌商优惠券.type == type) {
                return CouponType.品牌商优惠券.name();
            } else if (店铺优惠券.type == type) {
                return CouponType.店铺优惠券.name();
            } else if (全品类券.type == type) {
                return CouponType.全品类券.name();
            } else {
                return "";
            }
        }

    }

    /***
     * 订单当前状态
     */
    public enum UserOrderType {
        //1待付款，2待发货，3已发货，4待评价，5已完成，6退款中，7已退款
        待支付("FH0009.01"),
        /**
         * Same codes and constant names as the first seven OrderStatusCode constants, so comparing
         * the .type strings works across the two enums, though no conversion method links them.
         */
        待发货("FH0009.02"),
        已发货("FH0009.03"),
        待评价("FH0009.04"),
        已完成("FH0009.05"),
        退款中("FH0009.06"),
        已退款("FH0009.07");

        public String type;

        UserOrderType(String type) {
            this.type = type;
        }

    }

    /***
     * 本地生活订单当前状态
     */
    public enum LocalLifeOrderStatus {
        //0-全部，1-待使用，2-待评价，3-已完成，4-已过期'
        全部(""),
        /**
         * The field here is named state rather than type, and 全部 holds "", which getName does not
         * test, so getName("") returns "" rather than "全部".
         */
        待使用("FH0012.01"),
        待评价("FH0012.02"),
        已完成("FH0012.03"),
        已过期("FH0012.04");

        public String state;

        LocalLifeOrderStatus(String state) {
            this.state = state;
        }

        /**
         * Calls equals on each constant's state, so a null argument returns "" instead of
         * throwing.
         */
        public static String getName(String type) {
            if (待使用.state.equals(type)) {
                return 待使用.name();
            } else if (待评价.state.equals(type)) {
                return 待评价.name();
            } else if (已完成.state.equals(type)) {
                return 已完成.name();
            } else if (已过期.state.equals(type)) {
                return 已过期.name();
            } else {
                return "";
            }
        }
    }


    /**
     * 互动礼物币支付类型
     */
    public enum GiftCurrencyPayType {
        /**
         * Orders its codes 余额, 支付宝, 微信 as 1, 2, 3, unlike PaymentType.
         */
        余额(1),
        支付宝(2),
        微信(3);

        public int type;

        GiftCurrencyPayType(int type) {
            this.type = type;
        }
    }

    /**
     * 性别
     */
    public enum SexType {
        /**
         * 男 is 2 and 女 is 1, the reverse of declaration order, so ordinal() cannot stand in for
         * the code.
         */
        男(2),
        女(1);

        public int type;

        SexType(int type) {
            this.type = type;
        }

        /**
         * Any int other than 1 or 2 returns "".
         */
        public static String getName(int sex) {
            if (男.type == sex) {
                return 男.name();
            } else if (女.type == sex) {
                return 女.name();
            } else {
                return "";
            }

        }

        /**
         * Reverse lookup from name to code; the boxed Integer lets unknown or null text return
         * null. For example getType("女") returns 1.
         */
        public static Integer getType(String sex) {
            if (男.name().equals(sex)) {
                return 男.type;
            } else if (女.name().equals(sex)) {
                return 女.type;
            } else {
                return null;
            }

        }
    }


    /**
     * 视频审核状态
     */
    public enum VideoAuditState {
        /**
         * Uses the same three codes as ImgTxtAuditState, so a code from either enum resolves
         * identically in both getName methods.
         */
        待审核("FH0019.01"),
        审核通过("FH0019.02"),
        未通过("FH0019.03");

        public String state;

        VideoAuditState(String state) {
            this.state = state;
        }

        /**
         * 待审核 returns "审核中" rather than its own name; the other two return literals equal to their
         * names, and null or unknown input returns "".
         */
        public static String getName(String type) {
            if (待审核.state.equals(type) ) {
                return "审核中";
            } else if (审核通过.state.equals(type)) {
                return "审核通过";
            } else if (未通过.state.equals(type)) {
                return "未通过";
            } else {
                return "";
            }
        }
    }

    /**
     * 图文审核状态
     */
    public enum ImgTxtAuditState {
        待审核("FH0019.01"),
        审核通过("FH0019.02"),
        未通过("FH0019.03");

        public String state;

        ImgTxtAuditState(String state) {
            this.state = state;
        }

        /**
         * Duplicates VideoAuditState.getName line for line, so changing a label in only one of
         * them makes the same code read differently in the two enums.
         */
        public static String getName(String type) {
            if (待审核.state.equals(type) ) {
                return "审核中";
            } else if (审核通过.state.equals(type)) {
                return "审核通过";
            } else if (未通过.state.equals(type)) {
                return "未通过";
            } else {
                return "";
            }
        }
    }


    //招商中(全部,招商中,运行中,已失效) //全部:0,招商中:1,运行中:2,已失效:3
    public enum BusinessCircleingState {
        /**
         * Codes 0 to 3 equal ordinal(); as in LocalLifeOrderStatus the field is named state.
         */
        全部(0),
        招商中(1),
        运行中(2),
        已失效(3);

        public int state;

        BusinessCircleingState(int state) {
            this.state = state;
        }
    }

    //直播限时抢购  直播秒杀 1  限时抢购 2

    public enum ShopGoodsActivityType {
        /**
         * Codes start at 1, so type is ordinal() + 1.
         */
        直播秒杀(1),
        限时抢购(2);


        public int type;

        ShopGoodsActivityType(int type) {
            this.type = type;
        }
    }

    //退款状态

    public enum RefundType {


        /**
         * Same codes as the FH0010 group in OrderStatusCode. The last constant here is named
         * 店铺已收货, while the constant there with the same "FH0010.08" code is 商家确认退货退款成功.
         */
        申请审核中("FH0010.01"),
        申请审核通过("FH0010.02"),
        商家等待收货("FH0010.03"),
        申请审核驳回("FH0010.04"),
        退款成功("FH0010.05"),
        退款失败("FH0010.06"),
        买家申请取消("FH0010.07"),
        店铺已收货("FH0010.08");

        public String type;

        RefundType(String type) {
            this.type = type;
        }
    }


}
