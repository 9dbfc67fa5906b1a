/*
 * Lists the event kinds the app passes around and lets an event be recovered from its ordinal
 * number.
 */
package app.account;

import java.util.HashMap;
import java.util.Map;

public enum EventType
{
    EVENT_REFRESH_MESSAGE_POINT,
    EVENT_REFRESH_CAPITAL_ACCOUNT_LIST, //刷新资产账户界面
    EVENT_REFRESH_WITHDRAW_LIST,
    EVENT_JPUSH_ALIA_STATUS,
    EVENT_JPUSH_TAG_STATUS,
    EVENT_REFRESH_CONSULT_LIST,
    EVENT_REFRESH_EVALUATION_LIST,
    EVENT_REFRESH_PHONE,
    EVENT_BANK_CARD_LIST,
    EVENT_COMMON_ROUTE_LIST,
    EVENT_LOGIN_STATUS,
    EVENT_REFRESH_ORDER_CURRENT_ITEM,
    EVENT_REFRESH_AUTH_STATUS,

    EVENT_ACTIVITY_FINISH,

    EVENT_REFRESH_ORDER_LIST,
    EVENT_REFRESH_ORDER_LIST_GRAB,
    EVENT_REFRESH_ORDER_LIST_SENT,
    EVENT_REFRESH_ORDER_LIST_CANCEL,
    EVENT_REFRESH_ORDER_LIST_LOADING,
    EVENT_REFRESH_ORDER_LIST_TRANSIT,
    EVENT_REFRESH_ORDER_LIST_DELIVERY,

    EVENT_REFRESH_GOODS_LIST,
    EVENT_REFRESH_VEHICLE_LIST, //刷新车辆列表

    EVENT_SHOW_AUTH_FRAGMENT;

    EventType() {

    }

    // 按序号查找事件类型
    public static Map<Integer, EventType> typeMap = new HashMap<>();

    static {
        // Filled once at class initialization from values(), so each ordinal maps to the constant
        // declared at that position; reordering or inserting constants changes every later
        // mapping.
        EventType[] values = EventType.values();
        for (EventType type : values) {
            typeMap.put(type.ordinal(), type);
        }
    }

    public static EventType fromOrdinal(int ordinal) {
        // Returns null for an ordinal with no constant, such as -1 or one past the last.
        return typeMap.get(ordinal);
    }
}
