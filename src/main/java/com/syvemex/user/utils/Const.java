/*
 * Gathers the app's shared constants in one holder class and several nested groups: server
 * endpoint URLs, integer codes that mostly pair with those endpoints, JSON and query key names,
 * Google Maps web service field names, status and request codes, and date and time patterns. No
 * member has behaviour; each is a static final literal or a concatenation of literals, so each is
 * a compile-time constant. The compiler copies such constants into the classes that read them, so
 * a change here reaches those classes only after they are recompiled. Several prefixes and bases
 * end in an underscore, slash, "?" or "=" so that a value appended to them forms a complete key or
 * URL.
 */
package com.syvemex.user.utils;

/**
 * Declares only static constants and nested groups, so it serves as a namespace: members are read
 * as Const.UTF_8 or Const.Params.TOKEN without creating an instance.
 */
public class Const {

    /**
     * Appending a code to a prefix forms a lookup key. For example, MESSAGE_CODE_PREFIX + "12"
     * gives "message_code_12", and ERROR_CODE_PREFIX + ERROR_CODE_INVALID_TOKEN gives
     * "error_code_451".
     */
    public static final String MESSAGE_CODE_PREFIX = "message_code_";
    public static final String ERROR_CODE_PREFIX = "error_code_";

    /**
     * These codes are Strings, not ints, so comparing against them needs String.equals rather than
     * ==, and an int code has to be converted to text first.
     */
    public static final String ERROR_CODE_INVALID_TOKEN = "451";
    public static final String ERROR_CODE_YOUR_TRIP_PAYMENT_IS_PENDING = "464";

    /**
     * STRING has the same text as the Android resource type name "string". UNIT_PREFIX follows the
     * same prefix-plus-code pattern as the prefixes above, so UNIT_PREFIX + "1" is "unit_code_1".
     */
    public static final String STRING = "string";
    public static final String UNIT_PREFIX = "unit_code_";


    /**
     * Each value is a key string. If one is changed, data written under the old key is no longer
     * found by a lookup that uses the new one.
     */
    public static final String IS_CLICK_INSIDE_DRAWER = "is_click_inside_drawer";
    public static final String PIC_URI = "picUri";


    /**
     * These are the query-string separators. After a base ending in "?", appending key + EQUAL +
     * value + AND + key2 + EQUAL + value2 produces "key=value&key2=value2".
     */
    public static final String AND = "&";
    public static final String EQUAL = "=";

    /**
     * All the ACTION_ strings share one dotted prefix with a distinct suffix, so no two actions
     * collide. PUSH_MESSAGE_PREFIX follows the same prefix-plus-code pattern as the message and
     * error prefixes.
     */
    public static final String PUSH_MESSAGE_PREFIX = "push_message_";
    public static final String ACTION_TRIP_END = "vvip.client.TRIP_END";
    public static final String ACTION_DECLINE = "vvip.client.CLIENT_DECLINE";
    public static final String ACTION_APPROVED = "vvip.client.CLIENT_APPROVED";
    public static final String ACTION_ACCEPTED = "vvip.client.ACCEPTED";
    public static final String ACTION_PROVIDER_ARRIVED = "vvip.client.PROVIDER_ARRIVED";
    public static final String ACTION_PROVIDER_STARTED = "vvip.client.PROVIDER_STARTED";
    public static final String ACTION_TRIP_START = "vvip.client.TRIP_START";
    public static final String ACTION_NO_PROVIDER_FOUND = "vvip.client.NO_PROVIDER_FOUND";
    public static final String ACTION_TRIP_CANCEL_BY_PROVIDER = "vvip.client.TRIP_CANCEL_BY_PROVIDER";

    public static final String XIAOMI = "Xiaomi";

    public static final String MANUAL = "manual";

    /**
     * Java charset lookup ignores case, so lower-case "utf-8" is accepted anywhere a charset name
     * string is taken, such as URLEncoder.encode.
     */
    public static final String UTF_8 = "utf-8";

    /**
     * Three of these keys use hyphens ("country-code", "alpha-2", "phone-code"), unlike the
     * underscore keys in Params. A lookup must use these exact spellings.
     */
    public static final String NAME = "name";
    public static final String COUNTRY_CODE = "country-code";
    public static final String ALPHA2 = "alpha-2";
    public static final String PHONE_CODE = "phone-code";

    /**
     * The four PERMISSION_FOR_ codes are distinct (2, 3, 4 and 5), and RQS_PICK_CONTACT at 10
     * differs from all of them. ACTION_SETTINGS also equals 2 and ACTION_LOCATION_SOURCE_SETTINGS
     * equals 1, so check any new request code against every value in this block.
     */
    public static final int PERMISSION_FOR_CAMERA_AND_EXTERNAL_STORAGE = 3;
    public static final int PERMISSION_FOR_CALL = 4;
    public static final int PERMISSION_FOR_LOCATION = 2;
    public static final int PERMISSION_FOR_CONTACTS = 5;
    public static final int ACTION_LOCATION_SOURCE_SETTINGS = 1;
    public static final int ACTION_SETTINGS = 2;
    public static final int RQS_PICK_CONTACT = 10;
    /**
     * These flags are plain ints: TRUE and FALSE are 1 and 0, USER and IS_APPROVED are also 1, and
     * NOT_AVAILABLE is 0. A comparison matches on the number alone, whatever the name.
     */
    public static final int USER = 1;
    public static final int NOT_AVAILABLE = 0;
    public static final int TRUE = 1;
    public static final int FALSE = 0;
    public static final int IS_APPROVED = 1;

    public static final String COMA = ",";
    public static final String SLASH = "/";
    public static final String PERCENTAGE = "%";


    /**
     * These are date-format pattern letters. MM is month and mm is minute; MMMM gives the full
     * month name in the formatter's locale. HH is the 0 to 23 hour, while h in TIME_FORMAT_AM is
     * the 1 to 12 hour paired with the a marker. So 14:05 formats as "14:05:00" under TIME_FORMAT
     * and, in an English locale, as "2:05 PM" under TIME_FORMAT_AM.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_FORMAT_MONTH = "MMMM yyyy";
    public static final String TIME_FORMAT = "HH:mm:ss";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_FORMAT_AM = "h:mm a";
    /**
     * T and Z are quoted, so both are literal characters. Formatting always ends with a letter Z,
     * whatever zone the formatter uses, and parsing skips it, so the time is read in the
     * formatter's own time zone. SSS adds three millisecond digits.
     */
    public static final String DATE_TIME_FORMAT_WEB = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /**
     * A single d gives the day of the month without padding, so the fifth day formats as "5"
     * rather than "05".
     */
    public static final String DAY = "d";

    /**
     * Each base ends in "?", so parameters built from the google key names, EQUAL and AND can be
     * appended directly. NEAR_PLACE_RADIUS is a String, so it concatenates without conversion. The
     * Places radius parameter is in metres, so this value means 5 km.
     */
    public static final String DISTANCE_MATRIX_API_BASE = "https://maps.googleapis.com/maps/api/distancematrix/json?";
    public static final String NEARBY_PLACE_BASE = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?";
    public static final String DIRECTION_API_BASE = "https://maps.googleapis.com/maps/api/directions/json?";
    public static final String NEAR_PLACE_RADIUS = "5000";

    /**
     * These are the platform broadcast action names for a location-provider change and a
     * connectivity change. They have the same text as LocationManager.PROVIDERS_CHANGED_ACTION and
     * ConnectivityManager.CONNECTIVITY_ACTION.
     */
    public static final String GPS_ACTION = "android.location.PROVIDERS_CHANGED";

    public static final String NETWORK_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

    public static final String DEVICE_TYPE_ANDROID = "android";

    /**
     * 24 × 60 × 60 × 1000 = 86400000. Declaring it long makes ONE_DAY * 30 = 2592000000 compute in
     * long; in int it would exceed the maximum of 2147483647 and wrap.
     */
    public static final long ONE_DAY = 86400000; // milliseconds

    /**
     * The long type lets this be passed without a cast to methods that take a long delay, such as
     * those paired with TimeUnit.SECONDS.
     */
    public static final long SCHEDULED_SECONDS = 5;

    public static final int MAP_BOUNDS = 180;

    /**
     * CASH is 1 and CARD is 0, so a payment-mode int with any other value matches neither
     * constant.
     */
    public static final int CASH = 1;

    public static final int CARD = 0;

    public static final int DAYS = 2;

    /**
     * This is an inner (non-static) class, yet its fields are static. Java allows that because
     * each field is a compile-time constant, and they are read as Const.WebService.LOGIN with no
     * enclosing instance.
     */
    public class WebService {

        public static final String SERVER = "";

        /**
         * Every endpoint below except GEOCODE_API is BASE_URL plus a path, joined at compile time.
         * The results are constants inlined into the classes that use them, so a new BASE_URL
         * reaches those classes only after they are recompiled.
         */
        public static final String BASE_URL = "https://www.rideapp.example/";

        /**
         * UP_DATE_PROFILE and CREATE_TRIP end in a slash, so appending a value adds one path
         * segment; for example, UP_DATE_PROFILE + "abc" ends in "userupdate/abc". Paths without a
         * trailing slash are complete as written.
         */
        public static final String REGISTER = BASE_URL + "userregister";
        public static final String LOGIN = BASE_URL + "userslogin";
        public static final String UP_DATE_PROFILE = BASE_URL + "userupdate/";
        public static final String CREATE_TRIP = BASE_URL + "createtrip/";
        public static final String TYPE_LIST = BASE_URL + "typelist_selectedcountrycity";
        /**
         * GEOCODE_API does not use BASE_URL. It ends in "address=", so whatever text is appended
         * becomes the address query value, and spaces or other reserved characters in that text
         * must be URL-encoded before appending.
         */
        public static final String GEOCODE_API = "https://maps.googleapis.com/maps/api/geocode/json?address=";


        public static final String LOGOUT = BASE_URL + "logout";
        public static final String ADD_CARD = BASE_URL + "addcard";
        public static final String GET_CARDS = BASE_URL + "cards";
        /**
         * DELETE_CARD, CANCEL_TRIP, USER_GET_TRIP_STATUS, USER_GIVE_RATING, APPLY_PROMO_CODE,
         * UPDATE_USER_DEVICE_TOKEN, CANCEL_SCHEDULED_TRIP, UPDATE_EMERGENCY_CONTACT,
         * DELETE_EMERGENCY_CONTACT and TRIP_CALL also end in a slash and take an appended segment
         * in the same way.
         */
        public static final String DELETE_CARD = BASE_URL + "deletecard/";
        public static final String CANCEL_TRIP = BASE_URL + "canceltrip/";
        public static final String USER_GET_TRIP_STATUS = BASE_URL + "usergettripstatus/";
        public static final String USER_HISTORY = BASE_URL + "userhistory";
        public static final String USER_TRIP_DETAIL = BASE_URL + "usertripdetail";
        public static final String USER_GIVE_RATING = BASE_URL + "usergiverating/";
        public static final String GET_PROVIDER_INFO = BASE_URL + "get_provider_info";
        public static final String GET_NEARBY_PROVIDER = BASE_URL + "getnearbyprovider";
        public static final String GET_PROVIDER_LAT_LONG = BASE_URL + "getproviderlatlong";
        public static final String GET_FARE_ESTIMATE = BASE_URL + "getfareestimate";
        public static final String CREATE_FUTURE_TRIP = BASE_URL + "createfuturetrip";
        public static final String GET_FUTURE_TRIP = BASE_URL + "getfuturetrip";
        public static final String CARD_SELECTION = BASE_URL + "card_selection";
        public static final String APPLY_PROMO_CODE = BASE_URL + "apply_promo_code/";
        public static final String GET_USER_INVOICE = BASE_URL + "getuserinvoice";
        public static final String APPLY_REFERRAL_COD = BASE_URL + "apply_referral_code";
        public static final String UPDATE_USER_DEVICE_TOKEN = BASE_URL + "updateuserdevicetoken/";
        public static final String USER_CHANGE_PAYMENT_TYPE = BASE_URL + "userchangepaymenttype";
        public static final String USER_SET_DESTINATION = BASE_URL + "usersetdestination";
        public static final String CANCEL_SCHEDULED_TRIP = BASE_URL + "cancelscheduledtrip/";
        public static final String GET_APP_KEYS = BASE_URL + "getappkeys";
        public static final String GET_GOOGLE_MAP_PATH = BASE_URL + "getgooglemappath";
        public static final String ADD_WALLET_AMOUNT = BASE_URL + "add_wallet_amount";
        public static final String USER_COMPANY_DETAIL = BASE_URL + "user_company_detail";
        public static final String FORGOT_PASSWORD = BASE_URL + "forgotpassword";
        public static final String GET_SETTING_DETAIL = BASE_URL + "getsettingdetail";
        public static final String GET_USER_REFERRAL_CREDIT = BASE_URL + "getuser_referalcredit";
        public static final String GET_FAVOURITE_PROVIDER = BASE_URL + "getfavouriteid";
        public static final String CHANGE_USER_WALLET_STATUS = BASE_URL + "change_user_wallet_status";
        public static final String DELETE_FAVOURITE_PROVIDER = BASE_URL + "delete_favourite_provider";
        public static final String APPLY_TRIP_TIP = BASE_URL + "trip_tip";
        public static final String GET_EMERGENCY_CONTACT_LIST = BASE_URL + "get_emergency_contact_list";
        public static final String ADD_EMERGENCY_CONTACT = BASE_URL + "add_emergency_contact";
        public static final String UPDATE_EMERGENCY_CONTACT = BASE_URL + "update_emergency_contact/";
        public static final String DELETE_EMERGENCY_CONTACT = BASE_URL + "delete_emergency_contact/";
        public static final String VERIFICATION = BASE_URL + "verification";
        public static final String SEND_SMS_TO_EMERGENCY_CONTACT = BASE_URL + "send_sms_to_emergency_contact";
        public static final String CREATE_TOKEN = BASE_URL + "create_token";
        public static final String TRIP_CALL = BASE_URL + "tripcall/";
    }

    /**
     * These are integer identifiers, most named like a WebService endpoint. A few have no matching
     * endpoint constant, such as CHOOSE_PHOTO, TAKE_PHOTO, PATH_DRAW, NEAR_PLACE, DISTANCE_MATRIX,
     * GET_VEHICLE_TYPE and GET_FEATURE_TRIP_FAVOURITE_PROVIDER. All 53 values are distinct, so
     * they can serve together as case labels in one switch.
     */
    public class ServiceCode {

        public static final int REGISTER = 2;
        public static final int LOGIN = 3;
        public static final int CHOOSE_PHOTO = 4;
        public static final int TAKE_PHOTO = 5;
        public static final int PATH_DRAW = 7;
        public static final int LOGOUT_CODE = 8;
        public static final int ADD_CARD = 9;
        public static final int GET_CARDS = 13;
        public static final int CREATE_TRIP = 10;
        public static final int UP_DATE_PROFILE = 12;
        public static final int DELETE_CARD = 14;
        public static final int CANCEL_TRIP = 15;
        public static final int USER_GET_TRIP_STATUS = 17;
        public static final int USER_HISTORY = 18;
        public static final int USER_TRIP_DETAIL = 19;
        public static final int USER_GIVE_RATING = 20;
        public static final int GET_PROVIDER_INFO = 21;
        public static final int NEAR_PLACE = 22;
        public static final int DISTANCE_MATRIX = 23;
        public static final int GET_NEARBY_PROVIDER = 24;
        public static final int GET_PROVIDER_LAT_LONG = 25;
        public static final int GET_FARE_ESTIMATE = 26;
        public static final int APPLY_PROMO_CODE = 27;
        public static final int GET_USER_INVOICE = 28;
        /**
         * APPLY_REFERRAL_COD (16) and GET_VEHICLE_TYPE (11) take numbers skipped earlier, so
         * values do not follow declaration order. Values 1, 6 and 31 are unused and 56 is the
         * highest, so check any new code against the whole list.
         */
        public static final int APPLY_REFERRAL_COD = 16;
        public static final int GET_VEHICLE_TYPE = 11;

        public static final int CREATE_FUTURE_TRIP = 29;
        public static final int CARD_SELECTION = 30;
        public static final int GET_FUTURE_TRIP = 32;
        public static final int UPDATE_USER_DEVICE_TOKEN = 35;
        public static final int USER_CHANGE_PAYMENT_TYPE = 34;
        public static final int USER_SET_DESTINATION = 33;
        public static final int CANCEL_SCHEDULED_TRIP = 38;
        public static final int GET_APP_KEYS = 39;

        public static final int GET_GOOGLE_MAP_PATH = 47;
        public static final int ADD_WALLET_AMOUNT = 48;
        public static final int USER_COMPANY_DETAIL = 53;
        public static final int FORGOT_PASSWORD = 37;
        public static final int GET_SETTING_DETAIL = 40;
        public static final int GET_USER_REFERRAL_CREDIT = 36;
        public static final int CHANGE_USER_WALLET_STATUS = 49;
        public static final int DELETE_FAVOURITE_PROVIDER = 52;
        public static final int APPLY_TRIP_TIP = 50;
        public static final int GET_EMERGENCY_CONTACT_LIST = 45;
        public static final int ADD_EMERGENCY_CONTACT = 42;
        public static final int UPDATE_EMERGENCY_CONTACT = 43;
        public static final int DELETE_EMERGENCY_CONTACT = 44;
        public static final int VERIFICATION = 41;
        public static final int SEND_SMS_TO_EMERGENCY_CONTACT = 46;
        public static final int GET_FEATURE_TRIP_FAVOURITE_PROVIDER = 54;
        public static final int CREATE_TOKEN = 55;
        public static final int GET_FAVOURITE_PROVIDER = 51;
        public static final int TRIP_CALL = 56;
    }

    /**
     * These are field and parameter names of the Google Maps web services. Places results nest as
     * results[i].geometry.location.lat and lng. Distance Matrix nests as
     * rows[i].elements[j].distance or duration. Directions nests as
     * routes[i].legs[j].steps[k].polyline.points, where points is an encoded polyline string.
     */
    public class google {
        public static final String KEY = "key";
        public static final String RADIUS = "radius";
        public static final String RESULTS = "results";
        public static final String GEOMETRY = "geometry";
        public static final String LOCATION = "location";
        public static final String LAT = "lat";
        public static final String LNG = "lng";
        /**
         * In Distance Matrix and Directions responses, value is a number (metres for distance,
         * seconds for duration) and text is a display string, so arithmetic must read value rather
         * than text.
         */
        public static final String DISTANCE = "distance";
        public static final String DURATION = "duration";
        public static final String VALUE = "value";
        public static final String LEGS = "legs";
        public static final String ROWS = "rows";
        public static final String ELEMENTS = "elements";
        public static final String TEXT = "text";
        public static final String NAME = "name";
        /**
         * ORIGIN_ADDRESSES runs parallel to rows and DESTINATION_ADDRESSES to each row's elements.
         * ORIGINS and DESTINATIONS are Distance Matrix request parameters, while ORIGIN and
         * DESTINATION are the Directions ones.
         */
        public static final String ORIGIN_ADDRESSES = "origin_addresses";
        public static final String DESTINATION_ADDRESSES = "destination_addresses";
        public static final String ORIGINS = "origins";
        public static final String ORIGIN = "origin";
        public static final String DESTINATIONS = "destinations";
        public static final String DESTINATION = "destination";
        public static final String POINTS = "points";
        public static final String STEPS = "steps";
        public static final String POLYLINE = "polyline";
        public static final String ROUTES = "routes";
    }

    /**
     * Every value here is at most 21 characters. If used as log tags, that stays within the
     * 23-character limit that older Android releases enforce in Log.isLoggable.
     */
    public class Tag {
        public static final String FCM_MESSAGING_SERVICE = "FcmMessagingService";
        public static final String SIGN_IN_ACTIVITY = "SignInActivity";
        public static final String BOOKING_ACTIVITY = "BookingActivity";
        public static final String MAP_FRAGMENT = "MapFragment";
        public static final String PROFILE_ACTIVITY = "ProfileActivity";
        public static final String INVOICE_FRAGMENT = "InvoiceFragment";
        public static final String FEEDBACK_FRAGMENT = "FeedbackFragment";
        public static final String TRIP_HISTORY_ACTIVITY = "TripHistoryActivity";
        public static final String TRIP_HISTORY_DETAIL_ACTIVITY = "HistoryDetailActivity";
        public static final String TRIP_FRAGMENT = "tripFragment";
        public static final String PATH_DRAW_ON_MAP = " PathDrawOnMap";
        public static final String MAIN_DRAWER_ACTIVITY = "MainDrawerActivity";
        public static final String EMERGENCY_CONTACT = "EmergencyContact";
        public static final String VIEW_AND_ADD_PAYMENT_ACTIVITY = "ViewPaymentActivity";
        public static final String REFERRAL_CODE_ACTIVITY = "ReferralEnterActivity";
        public static final String REGISTER_ACTIVITY = "RegisterActivity";
    }

    /**
     * These values are not in flow order and not all distinct. PROVIDER_STATUS_STARTED and
     * PROVIDER_STATUS_RESPONSE_PENDING both equal 2, so a status of 2 matches both names. The two
     * cannot appear as case labels in one switch, because duplicate labels do not compile. The
     * other trip values are 0, 1, 4, 6 and 9.
     */
    public class ProviderStatus {
        public static final int PROVIDER_STATUS_STARTED = 2;
        public static final int PROVIDER_STATUS_TRIP_STARTED = 6;
        public static final int PROVIDER_STATUS_ARRIVED = 4;
        public static final int PROVIDER_STATUS_ACCEPTED = 1;
        public static final int PROVIDER_STATUS_REJECTED = 0;
        public static final int PROVIDER_STATUS_RESPONSE_PENDING = 2;
        public static final int PROVIDER_STATUS_TRIP_END = 9;
        public static final int IS_PROVIDER_RATED = 1;

        /**
         * 0 means apply and 1 means skip, so a flag read as a boolean true corresponds to skip.
         */
        public static final int IS_REFERRAL_APPLY = 0;
        public static final int IS_REFERRAL_SKIP = 1;
        public static final int IS_DEFAULT = 1;
    }

    /**
     * Keys are matched exactly and case-sensitively, so the mix of snake_case, camelCase and
     * upper-case keys here must stay as spelled. Go by each string rather than its name, since
     * several names differ from their values.
     */
    public class Params {

        public static final String UNIT = "unit";
        public static final String IS_TIP_PAY = "is_tip_pay";

        public static final String Is_AIRPORT = "is_airport";

        /**
         * ID is "_id" while PAYMENT_GATEWAY_ID is plain "id", so the two read different fields.
         */
        public static final String ID = "_id";
        public static final String INVOICE_NUMBER = "invoice_number";
        public static final String TOTAL_DISTANCE = "total_distance";
        public static final String TOTAL_TIME = "total_time";
        public static final String TIME = "time";
        public static final String CARD = "card";
        public static final String CARD_TYPE = "card_type";
        public static final String LAST_FOUR = "last_four";
        public static final String CARD_ID = "card_id";
        public static final String CREATED_AT = "created_at";
        public static final String UPDATED_AT = "updated_at";


        public static final String IS_DEFAULT = "is_default";
        public static final String WALLET_PAYMENT = "wallet_payment";
        public static final String WALLET_CURRENCY_CODE = "wallet_currency_code";
        public static final String TOTAL = "total";
        public static final String TAX = "tax";

        public static final String USER_SMS_VERIFICATION = "userSms";
        public static final String USER_EMAIL_VERIFICATION = "userEmailVerification";
        public static final String OTP_FOR_SMS = "otpForSMS";
        public static final String OTP_FOR_EMAIL = "otpForEmail";
        public static final String DEVICE_TIMEZONE = "device_timezone";
        public static final String USER_CREATE_TIME = "user_create_time";
        public static final String REMAINING_PAYMENT = "remaining_payment";
        public static final String REFERRAL_PAYMENT = "referral_payment";

        public static final String TAX_FEE = "tax_fee";
        public static final String BASE_PRICE = "base_price";
        public static final String PRICE_FOR_TOTAL_TIME = "price_for_total_time";
        public static final String PRICE_PER_UNIT_DISTANCE = "price_per_unit_distance";
        public static final String PRICE_FOR_WAITING_TIME = "price_for_waiting_time";
        public static final String WAITING_TIME_COST = "waiting_time_cost";
        public static final String WAITING_TIME_START_AFTER_MINUTE = "waiting_time_start_after_minute";

        public static final String SUCCESS = "success";

        public static final String COMPANY_ID = "company_id";
        public static final String IS_COMPANY_APPROVED = "is_company_approved";

        public static final String TYPE_DETAILS = "type_details";
        public static final String TYPE_IMAGE_URL = "type_image_url";
        public static final String SOCIAL_UNIQUE_ID = "social_unique_id";
        public static final String ZIPCODE = "zipcode";

        // Used for request params
        public static final String USER_ID = "user_id";
        public static final String TOKEN = "token";
        public static final String EMAIL = "email";
        public static final String PASSWORD = "password";
        public static final String NEW_PASSWORD = "new_password";
        public static final String OLD_PASSWORD = "old_password";
        public static final String FIRST_NAME = "first_name";
        public static final String LAST_NAME = "last_name";
        public static final String PHONE = "phone";
        public static final String DEVICE_TYPE = "device_type";
        public static final String DEVICE_TOKEN = "device_token";
        public static final String DESCRIPTION = "description";
        public static final String BIO = "bio";
        public static final String ADDRESS = "address";
        public static final String PICTURE = "picture";
        public static final String LOGIN_BY = "login_by";
        public static final String PROVIDER_ID = "provider_id";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String BEARING = "bearing";
        /**
         * The value is "service_type_id", whereas SERVICE_TYPE_PROVIDER holds "service_type".
         * Choose by string, not by name.
         */
        public static final String SERVICE_TYPE = "service_type_id";
        public static final String PAYMENT_MODE = "payment_mode";
        public static final String TRIP_ID = "trip_id";
        public static final String PROMO_CODE = "promocode";
        public static final String TIMEZONE = "timezone";
        public static final String STRIPE_PUBLISHABLE_KEY = "stripe_publishable_key";
        public static final String IS_PROVIDER_ACCEPTED = "is_provider_accepted";
        public static final String REFERRAL_CODE = "referral_code";
        public static final String CITY_TYPES = "citytypes";
        public static final String BASE_PRICE_DISTANCE = "base_price_distance";
        public static final String SURGE_START_HOUR = "surge_start_hour";
        public static final String SURGE_END_HOUR = "surge_end_hour";
        public static final String IS_SURGE_HOURS = "is_surge_hours";
        public static final String TOTAL_AFTER_TAX_FEES = "total_after_tax_fees";
        public static final String IS_PROVIDER_STATUS = "is_provider_status";
        public static final String CONTACT_US_EMAIL = "contactUsEmail";
        public static final String START_TIME = "start_time";
        public static final String SUB_ADMIN_CITY = "subAdminCity";
        public static final String DESTINATION_ADDRESS = "destination_address";
        public static final String SOURCE_ADDRESS = "source_address";
        public static final String IS_TRIP_COMPLETED = "is_trip_completed";
        public static final String DESTINATION_LOCATION = "destinationLocation";
        public static final String PROVIDER = "provider";
        public static final String TYPE = "type";
        public static final String CITY_DETAIL = "city_detail";
        public static final String USER_PATH = "userPath";
        public static final String SOURCE_LOCATION = "sourceLocation";
        public static final String WALLET = "wallet";
        public static final String IS_USE_WALLET = "is_use_wallet";
        public static final String COUNTRY_PHONE_CODE = "country_phone_code";
        public static final String COMPANY_TRIP = "company_trip";
        /**
         * TOTAL_WAITING_TIME ("total_waiting_time") and TOTAL_WAIT_TIME ("total_wait_time") are
         * different keys, not aliases.
         */
        public static final String TOTAL_WAITING_TIME = "total_waiting_time";
        public static final String SURGE_MULTIPLIER = "surge_multiplier";
        public static final String SERVER_TIME = "server_time";
        public static final String SCHEDULED_MINUTE = "scheduledRequestPreStartMinute";
        public static final String DEST_LATITUDE = "d_latitude";
        public static final String DEST_LONGITUDE = "d_longitude";
        /**
         * The card fields use upper-case keys, unlike the lower-case keys around them, so a lookup
         * must match that case.
         */
        public static final String CC_NUMBER = "CC_NUMBER";
        public static final String EXP_MONTH = "EXP_MONTH";
        public static final String EXP_YEAR = "EXP_YEAR";
        public static final String CC_CVV = "CC_CVV";
        public static final String CC_OWNER = "CC_OWNER";
        public static final String DISTANCE = "distance";
        public static final String MAX_SPACE = "max_space";
        public static final String CAR_MODEL = "car_model";
        public static final String CAR_NUMBER = "car_number";
        public static final String PICTURE_DATA = "pictureData";
        public static final String IS_TRIP_END = "is_trip_end";
        public static final String SURGE_FEE = "surge_fee";
        public static final String MIN_FARE = "min_fare";
        public static final String ESTIMATED_FARE = "estimated_fare";
        public static final String PROMO_PAYMENT = "promo_payment";
        public static final String AIRPORT_AMOUNT = "airport_amount";
        public static final String REVIEW = "review";
        public static final String RATING = "rating";
        public static final String IS_SKIP = "is_skip";
        public static final String CITY = "city";
        public static final String COUNTRY = "country";
        public static final String DISTANCE_COST = "distance_cost";
        public static final String TIME_COST = "time_cost";
        public static final String CANCELLATION_FEE = "cancellation_fee";
        public static final String TOTAL_WAIT_TIME = "total_wait_time";
        public static final String IS_CANCELLATION_FEE = "is_cancellation_fee";
        public static final String OUT_OF_CITY_COST = "out_city_cost";
        public static final String SERVER_START_TIME = "server_start_time";
        public static final String CASH_PAYMENT = "cash_payment";
        public static final String CARD_PAYMENT = "card_payment";
        public static final String REFERRAL_CREDIT = "referral_credit";
        public static final String CANCEL_REASON = "cancel_reason";
        public static final String NOTE = "note";
        public static final String GOOGLE_SERVER_KEY = "android_user_app_google_key";
        public static final String PROVIDER_PROFIT = "provider_profit";
        public static final String IS_PROMO_USED = "isPromoUsed";
        public static final String IS_PROMO_APPLY_FOR_CARD = "isPromoApplyForCard";
        public static final String IS_PROMO_APPLY_FOR_CASH = "isPromoApplyForCash";
        public static final String IS_USER_APPROVED = "is_user_approved";
        public static final String IS_APPROVED = "is_approved";

        public static final String NAME = "name";
        public static final String MESSAGE = "message";
        public static final String PROVIDERS = "providers";
        public static final String FROM_NUMBER = "from_number";
        public static final String TO_NUMBER = "to_number";

        public static final String ERROR_CODE = "error_code";

        public static final String PAYMENT_TOKEN = "payment_token";
        public static final String MAP = "map";
        public static final String SCHEDULED_TRIP = "scheduledtrip";
        public static final String SCHEDULED_TRIP_ID = "scheduledtrip_id";
        /**
         * PICK_UP_LATITUDE and LATITUDE are both "latitude", and PICK_UP_LONGITUDE and LONGITUDE
         * are both "longitude". Each pair addresses the same field, so the names are
         * interchangeable in any lookup.
         */
        public static final String PICK_UP_LATITUDE = "latitude";
        public static final String PICK_UP_LONGITUDE = "longitude";
        public static final String PROVIDER_LOCATION = "providerLocation";
        public static final String IS_PROVIDER_RATED = "is_provider_rated";
        public static final String FAVOURITE_PROVIDERS = "favourite_provider";
        public static final String CURRENT_PROVIDER = "current_provider";
        public static final String IS_PAYMENT_MODE_CASH = "is_payment_mode_cash";
        public static final String IS_PAYMENT_MODE_CARD = "is_payment_mode_card";
        public static final String IS_FAVOURITE = "is_favourite";
        public static final String TRIP = "trip";
        public static final String TRIP_LOCATION = "triplocation";
        public static final String TRIP_SERVICE = "tripservice";
        public static final String CUSTOMER_ID = "customer_id";
        public static final String UNIQUE_ID = "unique_id";
        public static final String IS_TRIP_CANCELLED_BY_USER = "is_trip_cancelled_by_user";
        public static final String PAYMENT_TYPE = "payment_type";
        public static final String TRIPS = "trips";
        public static final String SERVICE_TYPE_PROVIDER = "service_type";
        public static final String PROVIDER_DETAIL = "provider_detail";
        public static final String START_TRIP_TO_END_TRIP_LOCATIONS = "startTripToEndTripLocations";
        public static final String GOOGLE_PICKUP_LOCATION_TO_DESTINATION_LOCATION = "googlePickUpLocationToDestinationLocation";
        public static final String normal_cost = "normal_cost";
        public static final String PAYMENT_GATEWAY = "payment_gateway";
        public static final String PAYMENT_GATEWAY_ID = "id";

        public static final String HOT_LINE_APP_ID = "hotline_app_id";
        public static final String HOT_LINE_APP_KEY = "hotline_app_key";
        public static final String IS_ALWAYS_SHARE_RIDE_DETAIL = "is_always_share_ride_detail";
        public static final String CURRENCY = "currency";

        public static final String IS_ACTIVE = "is_active";

        public static final String TYPENAME = "typename";

        public static final String TIP_AMOUNT = "tip_amount";
        public static final String EMERGENCY_CONTACT_DATA = "emergency_contact_data";
        public static final String EMERGENCY_CONTACT_DETAIL_ID = "emergency_contact_detail_id";
    }


}
