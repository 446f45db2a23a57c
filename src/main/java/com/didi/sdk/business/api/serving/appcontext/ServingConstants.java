/*
 * Groups string constants under ServingKeys. ActionNames holds action name strings, and Param
 * holds the keys for values carried alongside them.
 */
package com.didi.sdk.business.api.serving.appcontext;

public interface ServingConstants {

    interface ServingKeys {

        interface ActionNames {

            /**
             * Most values are lowercase and start with "action_order_", but ACTION_GET_PAYMENT is
             * uppercase. Strings match exactly, including case, so callers should use these
             * constants rather than retype the values.
             */
            String  ACTION_CANCELED_BY_PASSENGER = "action_order_cancel_by_passenger";
            String  ACTION_CANCELED_BY_DRIVER = "action_order_canceled_by_driver" ;
            String  ACTION_FINISH_SUCCESS = "action_order_finish_success" ;
            String  ACTION_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";
            String  ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT" ;
            String  ACTION_STATUS_CHANGED = "action_order_status_changed" ;
            String  ACTION_ORDER_STATUS_ERROR = "action_order_status_error" ;
        }

        /**
         * The key values follow no single pattern ("params_", "o_state", "order_", camel case), so
         * a key cannot be rebuilt from its name.
         */
        interface Param {
            String  PARAM_ORDER_ID = "params_oid" ;
            String  PARAM_TRAVEL_ID = "params_travel_id" ;
            String  PARAM_PAY_STATUS = "params_pay_status" ;
            String  PARAM_ORDER_STATE = "o_state" ;
            String  PARAM_DATA = "params_data" ;
            String  PARAM_PASSENGER_ID = "order_passenger_id" ;
            String  PARAM_BUSINESS_ID = "order_business_id" ;
            String  PARAM_IS_ORDER_PRE_FINISHED = "isOrderPreFinished" ;
        }
    }
}
