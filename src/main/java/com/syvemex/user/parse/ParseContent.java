/*
 * Turns JSON response strings from the server, a bundled country-code resource, and place and
 * distance lookups into app state. That state is model lists supplied by the caller, the
 * CurrentTrip and Invoice singletons, and values written through PreferenceHelper. All callers
 * share one eagerly built instance from getInstance and must call getContext before parsing,
 * because the stored Context and PreferenceHelper are used for toasts, preference writes, raw-file
 * reads and navigation. Most parse methods follow one path: log the response, read "success", fill
 * their targets when it is true, otherwise pass "error_code" to Utils.showErrorToast, and on a
 * JSONException log it and report failure. The SimpleDateFormat and DecimalFormat fields at the
 * end are shared by the history and booking parsers.
 */
package com.syvemex.user.parse;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.syvemex.user.MainActivity;
import com.syvemex.user.R;
import com.syvemex.user.models.Card;
import com.syvemex.user.models.Contact;
import com.syvemex.user.models.CountryCode;
import com.syvemex.user.models.CurrentTrip;
import com.syvemex.user.models.FavouriteDriver;
import com.syvemex.user.models.Invoice;
import com.syvemex.user.models.NearPlace;
import com.syvemex.user.models.PaymentGateway;
import com.syvemex.user.models.TripHistory;
import com.syvemex.user.models.VehicleType;
import com.syvemex.user.utils.AppLog;
import com.syvemex.user.utils.Const;
import com.syvemex.user.utils.PreferenceHelper;
import com.syvemex.user.utils.ReadFiles;
import com.syvemex.user.utils.Utils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseContent {
	/**
	 * Built when the class loads, so getInstance never returns null, but the instance holds no
	 * Context or PreferenceHelper until getContext runs.
	 */
	private static ParseContent parseContent = new ParseContent();
	private PreferenceHelper preferenceHelper;
	private final static String TAG = "ParseContent";
	/**
	 * Set only by getContext. Methods that write preferences dereference preferenceHelper, and
	 * goToMainActivity dereferences context, so they throw NullPointerException if getContext was
	 * never called.
	 */
	private Context context;

	/**
	 * Private so that the static field stays the only instance.
	 */
	private ParseContent() {
	}

	/**
	 * Returns the shared instance.
	 */
	public static ParseContent getInstance() {
		return parseContent;
	}

	/*
	 * Get context from activity ("this" reference)
	 */
	public void getContext(Context context) {
		// Both fields are replaced on every call, so later toasts, preference writes and
		// navigation use the Context from the most recent caller.
		this.preferenceHelper = PreferenceHelper.getInstance(context);
		this.context = context;
	}

	/**
	 * The caller's list is cleared only after the raw file is read and parsed as an array. A read
	 * failure or a bad top-level array leaves the old contents in place, while a bad entry partway
	 * through leaves only the entries before it.
	 */
	public void parseCountryCodes(ArrayList<CountryCode> msgList) {
		try {
			String response = ReadFiles.readRawFileAsString(context, R.raw.countrycodes);
			JSONArray jsonArray = new JSONArray(response);
			msgList.clear();
			int arrayLength = jsonArray.length();
			for (int i = 0; i < arrayLength; i++) {
				CountryCode info = new CountryCode();
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				info.setCountryAlpha(jsonObject.getString("alpha-2"));
				info.setCountryCode(jsonObject.getString("country-code"));
				info.setCountryPoneCode(jsonObject.getString("phone-code"));
				info.setCountryName(jsonObject.getString("name"));
				msgList.add(info);
			}
		} catch (JSONException | IOException e) {
			AppLog.handleException(TAG, e);
		}
	}

	/**
	 * Stores the signed-in user's profile in preferences and returns the server's "success" flag.
	 * The flag argument is a service code, and only Const.ServiceCode.UP_DATE_PROFILE skips the
	 * session fields. Any exception, including a missing required key or a missing getContext
	 * call, returns false, but preferences written before the failing key stay written.
	 */
	public boolean isSuccessWithStoreId(String response, int flag) {
		AppLog.Log(TAG, response);
		boolean isSuccess = false;
		try {
			JSONObject jsonObject = new JSONObject(response);
			isSuccess = jsonObject.getBoolean("success");
			if (isSuccess) {
				// getString throws for an absent key, so every field read this way is required;
				// company_id uses optString and becomes an empty string when absent.
				preferenceHelper.putUserId(jsonObject.getString("user_id"));
				preferenceHelper.putContact(jsonObject.getString("phone"));
				preferenceHelper.putAddress(jsonObject.getString("address"));
				preferenceHelper.putZipCode(jsonObject.getString("zipcode"));
				preferenceHelper.putCompanyId(jsonObject.optString("company_id"));

				preferenceHelper.putFirstName(jsonObject.getString("first_name"));
				preferenceHelper.putLastName(jsonObject.getString("last_name"));
				// The stored picture is the server's relative path appended to a fixed base
				// address.
				preferenceHelper.putProfilePic("https://www.rides.example/" + jsonObject.getString("picture"));
				preferenceHelper.putCountryPhoneCode(jsonObject.getString("country_phone_code"));

				// optInt yields 0 for a missing or non-numeric value, so any value other than 1
				// stores false.
				if (jsonObject.optInt("is_user_approved") == 1) {
					preferenceHelper.putIsUserApprovedByCompany(true);
				} else {
					preferenceHelper.putIsUserApprovedByCompany(false);
				}

				if (jsonObject.optInt("is_company_approved") == 1) {
					preferenceHelper.putIsCompanyApproved(true);
				} else {
					preferenceHelper.putIsCompanyApproved(false);
				}

				Log.d("tag", "****************Company approved " + preferenceHelper.getIsCompanyApproved());
				Log.d("tag", "*************** user approved by company " + preferenceHelper.getIsUserApprovedByCompany());
				Log.d("tag", "*************" + preferenceHelper.getCOMPANY_ID());

				// Both approval flags are written first because this block reads them back from
				// preferences. Example: company id "c1", is_user_approved 1 and
				// is_company_approved 0 store false. With an empty company id the company-trip
				// flag is not written and keeps its earlier value.
				if (!preferenceHelper.getCOMPANY_ID().equals("")) {
					if (preferenceHelper.getIsUserApprovedByCompany() && preferenceHelper.getIsCompanyApproved()) {
						preferenceHelper.putIsCompanyTripAvailable(true);
					} else {
						preferenceHelper.putIsCompanyTripAvailable(false);
					}
				}

				Log.d("tag", "************* company trip : " + preferenceHelper.getIsCompanyTripAvailable());

				// a profile update carries no session data
				if (flag != Const.ServiceCode.UP_DATE_PROFILE) {
					preferenceHelper.putSessionToken(jsonObject.getString("token"));
					preferenceHelper.putSocialId(jsonObject.getString("social_unique_id"));
					preferenceHelper.putEmail(jsonObject.getString("email"));
					preferenceHelper.putLoginBy(jsonObject.getString("login_by"));
					preferenceHelper.putReferralCode(jsonObject.getString("referral_code"));
					preferenceHelper.putIsApproved(jsonObject.getInt("is_approved"));
				}

				// A missing "message" throws here and turns the result into false, even though
				// every field above has already been stored.
				String message = jsonObject.getString("message");
				Utils.showMessageToast(message, context);
			} else {
				// A missing "error_code" is caught below, and the result stays false.
				String errCode = jsonObject.getString("error_code");
				Utils.showErrorToast(errCode, context);
			}
		} catch (Exception e) {
			AppLog.handleException(TAG, e);
			isSuccess = false;
		}
		return isSuccess;
	}

	/**
	 * parseContent trip response
	 * 
	 * @param response
	 * @return
	 */
	public boolean parseTripStatus(String response) {
		AppLog.Log(TAG, response);
		boolean isSuccess = false;
		try {
			// A success of false returns false with no toast, unlike isSuccessWithStoreId. Only
			// JSONException is caught.
			JSONObject jsonObject = new JSONObject(response);
			isSuccess = jsonObject.getBoolean("success");
			if (isSuccess) {

				// These waiting-time values sit at the top level and use opt getters. Absent keys
				// give "", NaN and 0 instead of failing.
				CurrentTrip currentTrip = CurrentTrip.getInstance();
				currentTrip.setWaitingTimeStartAfterMinute(jsonObject.optString("waiting_time_start_after_minute"));
				currentTrip.setPriceForWaitingTime(jsonObject.optDouble("price_for_waiting_time"));
				currentTrip.setTotalWaitTime(jsonObject.optInt("total_wait_time"));

				JSONObject tripObject = jsonObject.getJSONObject("trip");
				// The trip id is kept through PreferenceHelper, not on CurrentTrip.
				preferenceHelper.putTripId(tripObject.getString("_id"));
				currentTrip.setPaymentMode(tripObject.getInt("payment_mode"));
				currentTrip.setProviderId(tripObject.getString("current_provider"));
				currentTrip.setSrcAddress(tripObject.getString("source_address"));
				currentTrip.setDestAddress(tripObject.getString("destination_address"));
				currentTrip.setIsProviderAccepted(tripObject.getInt("is_provider_accepted"));
				currentTrip.setIsProviderStatus(tripObject.getInt("is_provider_status"));
				currentTrip.setService_type_id(tripObject.optString("service_type_id"));
				currentTrip.setIsProviderRated(tripObject.getInt("is_provider_rated"));
				currentTrip.setisTripEnd(tripObject.getInt("is_trip_end"));
				currentTrip.setUnit(tripObject.getInt("unit"));
				currentTrip.setCurrency(tripObject.getString("currency"));
				currentTrip.setTripNumber(tripObject.getString("unique_id"));
				// cancellation_fee is read from the top-level object, not from "trip".
				currentTrip.setCancellationFee(jsonObject.optDouble("cancellation_fee"));

				// Index 0 is passed as latitude and index 1 as longitude. The source pair is read
				// as doubles and the destination pair below as strings, matching the different
				// setter types.
				JSONArray src_location = tripObject.getJSONArray("sourceLocation");
				currentTrip.setSrcLatitude(src_location.getDouble(0));
				currentTrip.setSrcLongitude(src_location.getDouble(1));

				JSONArray dest_location = tripObject.getJSONArray("destinationLocation");
				currentTrip.setDestLatitude(dest_location.getString(0));
				currentTrip.setDestLongitude(dest_location.getString(1));

				// city_detail is required. If it is missing, the trip fields above are already set
				// on CurrentTrip but the method returns false.
				JSONObject cityDetail = jsonObject.getJSONObject("city_detail");
				preferenceHelper.putPaymentCardAvailable(cityDetail.getInt("is_payment_mode_card"));
				preferenceHelper.putPaymentCashAvailable(cityDetail.getInt("is_payment_mode_cash"));
				preferenceHelper.putPromoApplyForCard(cityDetail.getInt("isPromoApplyForCard"));
				preferenceHelper.putPromoApplyForCash(cityDetail.getInt("isPromoApplyForCash"));
				currentTrip.setIsPromoUsed(jsonObject.optInt("isPromoUsed"));
			}
		} catch (JSONException e) {
			AppLog.handleException(TAG, e);
			isSuccess = false;
		}
		return isSuccess;
	}

	/**
	 * Parses the invoice and returns true or false
	 * 
	 * @param response
	 *            response string from server
	 * @return true or false
	 */
	public boolean parseInvoice(String response) {
		// Fills the Invoice singleton in place. Fields are set one by one, so a JSONException
		// partway leaves the earlier setters applied and returns false.
		AppLog.Log(TAG, response);
		boolean isSuccess = false;
		try {
			Invoice invoice = Invoice.getInstance();
			JSONObject jsonObject = new JSONObject(response);
			isSuccess = jsonObject.getBoolean("success");
			if (isSuccess) {

				// Rates and multipliers come from "tripservice"; the amounts charged for this ride
				// come from "trip".
				JSONObject typeDetail = jsonObject.getJSONObject("tripservice");
				invoice.setTax(typeDetail.getDouble("tax"));
				invoice.setBasePriceDistance(typeDetail.getInt("base_price_distance"));
				invoice.setBasePrice(typeDetail.getDouble("base_price"));
				invoice.setDistancePerCost(typeDetail.getDouble("price_per_unit_distance"));
				invoice.setTimePerCost(typeDetail.getDouble("price_for_total_time"));
				invoice.setPricePerWaitingTime(typeDetail.getDouble("price_for_waiting_time"));
				invoice.setSurgeMultiplier(typeDetail.getDouble("surge_multiplier"));

				JSONObject trip = jsonObject.getJSONObject("trip");
				invoice.setDistanceCost(trip.getDouble("distance_cost"));
				invoice.setTimeCost(trip.getDouble("time_cost"));
				invoice.setSurgeTimeFee(trip.getDouble("surge_fee"));
				invoice.setReferralBonus(trip.getDouble("referral_payment"));
				invoice.setPromoBonus(trip.getDouble("promo_payment"));
				invoice.setDistance(trip.getDouble("total_distance"));
				invoice.setTotal(trip.getDouble("total"));
				invoice.setTime(trip.getDouble("total_time"));
				invoice.setTotalWaitingTime(trip.getDouble("total_waiting_time"));
				invoice.setCurrency(trip.getString("currency"));
				invoice.setUnit(trip.getInt("unit"));
				invoice.setTaxPrice(trip.getDouble("tax_fee"));
				// optInt makes a missing is_airport 0, so airport_amount is required only when
				// is_airport is 1. Otherwise setAirportAmount is not called on this pass.
				invoice.setAirportTrip(trip.optInt("is_airport"));
				if (invoice.getAirportTrip() == 1)
					invoice.setAirportAmount(trip.getDouble("airport_amount"));
				// optDouble yields NaN, not 0, when these keys are absent, while the getDouble
				// keys around them throw.
				invoice.setOutOfCityCost(trip.optDouble("out_city_cost"));
				invoice.setNormalCost(trip.optDouble("normal_cost"));

				invoice.setTotalAfterTaxPrice(trip.getDouble("total_after_tax_fees"));
				invoice.setPaymentMode(trip.getInt("payment_mode"));
				invoice.setInvoiceNumber(trip.getString("invoice_number"));
				invoice.setWaitingTimeCost(trip.optDouble("waiting_time_cost"));
				invoice.setWalletAmount(trip.optDouble("wallet_payment"));
				invoice.setRemainPayAmount(trip.getDouble("remaining_payment"));
				invoice.setCardPaymentRemain(trip.getDouble("card_payment"));
				invoice.setCashPaymentRemain(trip.getDouble("cash_payment"));

			} else {
				String errCode = jsonObject.getString("error_code");
				Utils.showErrorToast(errCode, context);
			}
		} catch (JSONException e) {
			// Logged under a different tag from the rest of the class.
			AppLog.handleException("InvoiceFragment", e);
			isSuccess = false;
		}
		return isSuccess;
	}

	/**
	 * parseContent fare response
	 * 
	 * @param response
	 * @return
	 */
	public boolean parseFareEstimate(String response) {
		AppLog.Log(TAG, response);
		boolean isSuccess = false;
		try {
			JSONObject jsonObject = new JSONObject(response);
			// A success of false returns false without a toast.
			isSuccess = jsonObject.getBoolean("success");
			if (isSuccess) {
				CurrentTrip currentTrip = CurrentTrip.getInstance();

				currentTrip.setEstimatedFareDistance(jsonObject.getDouble("distance"));
				currentTrip.setEstimatedFareTime(jsonObject.getInt("time"));
				// is_airport is read with getInt, so it is required. When it is 1, the airport
				// amount becomes the total: is_airport 1, airport_amount 25 and estimated_fare 30
				// store 25.
				if (jsonObject.getInt("is_airport") == 1) {
					currentTrip.setAirportTrip(true);
					currentTrip.setEstimatedFareTotal(jsonObject.getDouble("airport_amount"));
				} else {
					currentTrip.setAirportTrip(false);
					currentTrip.setEstimatedFareTotal(jsonObject.getDouble("estimated_fare"));
				}

			}
		} catch (JSONException e) {
			AppLog.handleException(TAG, e);
			isSuccess = false;
		}
		return isSuccess;
	}

	/**
	 * parseContent type list response
	 * 
	 * @param response
	 * @param vehicleTypeList
	 * @return false, if success is false in jsonResponse
	 */
	public boolean parseTypes(String response, ArrayList<VehicleType> vehicleTypeList) {
		// Appends to vehicleTypeList without clearing it, so two calls with the same list
		// duplicate entries. Returns true only after every type is added; a JSONException partway
		// leaves the types added so far and returns false.
		AppLog.Log(TAG, response);
		try {
			JSONObject jsonObject = new JSONObject(response);
			boolean isSuccess = jsonObject.getBoolean("success");
			String errCode;
			if (isSuccess) {
				CurrentTrip currentTrip = CurrentTrip.getInstance();
				// Server time and city timezone go onto CurrentTrip, and the city's payment and
				// promo switches go to preferences, before any type is read.
				currentTrip.setServerTime(jsonObject.getString("server_time"));
				JSONObject cityDetail = jsonObject.getJSONObject("city_detail");
				preferenceHelper.putPaymentCardAvailable(cityDetail.getInt("is_payment_mode_card"));
				preferenceHelper.putPaymentCashAvailable(cityDetail.getInt("is_payment_mode_cash"));
				preferenceHelper.putPromoApplyForCard(cityDetail.getInt("isPromoApplyForCard"));
				preferenceHelper.putPromoApplyForCash(cityDetail.getInt("isPromoApplyForCash"));
				currentTrip.setCityTimeZone(cityDetail.getString("timezone"));
				JSONArray citytypes = jsonObject.getJSONArray("citytypes");
				int cityTypeLength = citytypes.length();
				for (int i = 0; i < cityTypeLength; i++) {
					VehicleType vehicleType = new VehicleType();
					JSONObject jsonCityType = citytypes.getJSONObject(i);
					vehicleType.setBasePrice(jsonCityType.getDouble("base_price"));
					vehicleType.setId(jsonCityType.getString("_id"));
					vehicleType.setPricePerUnitDistance(jsonCityType.getDouble("price_per_unit_distance"));
					vehicleType.setMaxSpace(jsonCityType.getInt("max_space"));
					vehicleType.setCancellationFee(jsonCityType.getDouble("cancellation_fee"));
					vehicleType.setPriceForTotalTime(jsonCityType.getDouble("price_for_total_time"));
					vehicleType.setCreatedAt(jsonCityType.optString("created_at"));
					vehicleType.setUpdatedAt(jsonCityType.optString("updated_at"));
					vehicleType.setPriceForWaitingTime(jsonCityType.getDouble("price_for_waiting_time"));
					vehicleType.setBasePriceDistance(jsonCityType.getInt("base_price_distance"));
					vehicleType.setTax(jsonCityType.getDouble("tax"));
					vehicleType.setProviderProfit(jsonCityType.getDouble("provider_profit"));
					vehicleType.setMinFare(jsonCityType.getDouble("min_fare"));
					// Currency comes from the top-level object and unit from city_detail, so every
					// type in one response shares them.
					vehicleType.setCurrency(jsonObject.getString("currency"));
					vehicleType.setUnit(cityDetail.getInt("unit"));
					vehicleType.setSurgeStartHour(jsonCityType.optString("surge_start_hour"));
					vehicleType.setSurgeMultiplier(jsonCityType.optString("surge_multiplier"));
					// Only an explicit 1 marks surge hours. The surge start, end and multiplier
					// are kept as strings and become "" when absent.
					vehicleType.setIsSurgeHours(jsonCityType.optInt("is_surge_hours") == 1);
					vehicleType.setSurgeEndHour(jsonCityType.optString("surge_end_hour"));
					JSONObject typeDetail = jsonCityType.getJSONObject("type_details");
					vehicleType.setTypename(typeDetail.optString("typename"));
					vehicleType.setDescription(typeDetail.getString("description"));
					// The image path gets the same base-address prefix used for profile pictures.
					vehicleType.setVehicleImage("https://www.rides.example/" + typeDetail.getString("type_image_url"));
					vehicleTypeList.add(vehicleType);
				}
				return true;
			} else {
				errCode = jsonObject.getString("error_code");
				Utils.showErrorToast(errCode, context);
			}
		} catch (JSONException e) {
			AppLog.handleException(TAG, e);
		}
		return false;
	}

	/**
	 * parseContent card list response
	 * 
	 * @param response
	 * @param cardList
	 * @return
	 */
	public boolean parseCardList(String response, ArrayList<Card> cardList, HashMap<String, String> walletDetailsMap, ArrayList<PaymentGateway> paymentGateways) {
		// Fills three caller-owned outputs, none of which is cleared first. The wallet values go
		// into the map under their JSON key names.
		AppLog.Log(TAG, response);
		try {
			JSONObject jsonObject = new JSONObject(response);
			boolean isSuccess = jsonObject.getBoolean("success");
			if (isSuccess) {
				walletDetailsMap.put("wallet", jsonObject.getString("wallet"));
				walletDetailsMap.put("wallet_currency_code", jsonObject.getString("wallet_currency_code"));
				walletDetailsMap.put("is_use_wallet", jsonObject.getString("is_use_wallet"));
				// Cards are parsed before gateways, so a bad gateway entry still leaves every card
				// added while the method returns false.
				JSONArray jsonArray = jsonObject.getJSONArray("card");
				int arrayLength = jsonArray.length();
				for (int i = 0; i < arrayLength; i++) {
					Card card = new Card();
					JSONObject jsonCard = jsonArray.getJSONObject(i);
					card.setCardId(jsonCard.getString("_id"));
					card.setCardType(jsonCard.getString("card_type"));
					card.setLastFour(jsonCard.getString("last_four"));
					card.setCreatedAt(jsonCard.getString("created_at"));
					card.setUpdatedAt(jsonCard.getString("updated_at"));
					card.setPaymentToken(jsonCard.getString("payment_token"));
					card.setCustomerId(jsonCard.getString("customer_id"));
					card.setIsDefault(jsonCard.getInt("is_default"));
					cardList.add(card);
				}
				JSONArray paymentGateWayArray = jsonObject.getJSONArray("payment_gateway");
				int payGatewayLength = paymentGateWayArray.length();
				for (int i = 0; i < payGatewayLength; i++) {
					JSONObject gatewayJson = paymentGateWayArray.getJSONObject(i);
					PaymentGateway gateway = new PaymentGateway();
					gateway.setId(gatewayJson.getInt("id"));
					gateway.setPaymentName(gatewayJson.getString("name"));
					paymentGateways.add(gateway);
				}
				return true;
			} else {
				String errCode = jsonObject.getString("error_code");
				Utils.showErrorToast(errCode, context);
			}

		} catch (JSONException e) {
			Log.d("JSONException", "***********" + e);
			e.printStackTrace();
			AppLog.handleException(TAG, e);
		}
		return false;
	}

	/**
	 * parseContent trip request response
	 * 
	 * @param response
	 * @return true if success if true in jsonResponse else false
	 */
	public boolean parseTrip(String response) {
		// Reads the assigned provider from top-level fields of a trip-request response.
		// parseProvider reads a nested "provider" object instead. A success of false returns false
		// without a toast.
		AppLog.Log(TAG, response);
		try {
			JSONObject jsonObject = new JSONObject(response);
			boolean isSuccess = jsonObject.getBoolean("success");
			if (isSuccess) {
				CurrentTrip currentTrip = CurrentTrip.getInstance();
				preferenceHelper.putTripId(jsonObject.getString("trip_id"));
				currentTrip.setProviderFirstName(jsonObject.getString("first_name"));
				currentTrip.setProviderLastName(jsonObject.getString("last_name"));
				currentTrip.setProviderProfileImage("https://www.rides.example/" + jsonObject.getString("picture"));
				currentTrip.setProviderPhone(jsonObject.getString("phone"));
				currentTrip.setProviderId(jsonObject.getString("provider_id"));
				currentTrip.setProviderCarModal(jsonObject.getString("car_model"));
				currentTrip.setProviderCarNumber(jsonObject.getString("car_number"));

				return true;
			}
		} catch (JSONException e) {
			AppLog.handleException(TAG, e);
		}
		return false;
	}

	/**
	 * Parses provider info from data coming from server after requesting trip.
	 * 
	 * @param response
	 *            response string from server
	 * @return true or false
	 */
	public boolean parseProvider(String response) {
		AppLog.Log(TAG, response);
		try {
			JSONObject jsonObject = new JSONObject(response);
			boolean isSuccess = jsonObject.getBoolean("success");
			if (isSuccess) {
				CurrentTrip currentTrip = CurrentTrip.getInstance();
				// All provider fields are required. The location array is read as strings, index 0
				// as latitude and index 1 as longitude.
				JSONObject jsonProvider = jsonObject.getJSONObject("provider");
				currentTrip.setProviderFirstName(jsonProvider.getString("first_name"));
				currentTrip.setProviderLastName(jsonProvider.getString("last_name"));
				currentTrip.setProviderId(jsonProvider.getString("_id"));
				currentTrip.setProviderCarModal(jsonProvider.getString("car_model"));
				currentTrip.setProviderCarNumber(jsonProvider.getString("car_number"));
				currentTrip.setProviderProfileImage("https://www.rides.example/" + jsonProvider.getString("picture"));
				currentTrip.setProviderPhone(jsonProvider.getString("phone"));
				currentTrip.setPhoneCountryCode(jsonProvider.getString("country_phone_code"));
				JSONArray providerLocation = jsonProvider.getJSONArray("providerLocation");
				currentTrip.setProviderLatitude(providerLocation.getString(0));
				currentTrip.setProviderLongitude(providerLocation.getString(1));
				return true;
			} else {
				String errCode = jsonObject.getString("error_code");
				Utils.showErrorToast(errCode, context);
			}
		} catch (JSONException e) {
			AppLog.handleException(TAG, e);
		}
		return false;
	}

	/**
	 * Appends one TripHistory per entry in "trips". A bad timestamp raises ParseException, which
	 * stops the loop and returns false with the earlier items kept.
	 */
	public boolean parseTripHistory(String response, ArrayList<TripHistory> history) {
		AppLog.Log(TAG, response);
		try {
			JSONObject jsonObject = new JSONObject(response);
			boolean isSuccess = jsonObject.getBoolean("success");
			if (isSuccess) {
				JSONArray jsonArray = jsonObject.getJSONArray("trips");
				int arrayLength = jsonArray.length();
				for (int i = 0; i < arrayLength; i++) {
					JSONObject jsonObj = jsonArray.getJSONObject(i);
					TripHistory historyItem = new TripHistory();
					historyItem.setTripId(jsonObj.getString("trip_id"));
					historyItem.setProviderImage("https://www.rides.example/" + jsonObj.getString("picture"));
					historyItem.setProviderFirstName(jsonObj.getString("first_name"));
					historyItem.setProviderLastName(jsonObj.getString("last_name"));
					historyItem.setTripTotalCost(jsonObj.optString("total"));
					historyItem.setIsTripCancelledByUser(jsonObj.getInt("is_trip_cancelled_by_user"));
					// The pattern treats the trailing Z as literal text, so the zone must be set
					// to UTC for the time to be read as UTC. The output formats keep the device's
					// default zone: 09:30 UTC on a device at UTC+2 becomes 11:30 AM in an English
					// locale.
					webFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
					Date date = webFormat.parse(jsonObj.getString("user_create_time"));
					// The date is stored with date and clock time, and the time of day separately
					// in 12-hour form.
					historyItem.setTripCreateDate(dateTimeFormat.format(date));
					historyItem.setTripCreateTime(timeFormat_am.format(date));
					historyItem.setTripTime(jsonObj.optString("time"));
					historyItem.setCurrency(jsonObj.getString("currency"));
					historyItem.setUnit(jsonObj.getInt("unit"));
					history.add(historyItem);
				}
				return true;
			} else {
				String errCode = jsonObject.getString("error_code");
				Utils.showErrorToast(errCode, context);
			}
		} catch (JSONException | ParseException e) {
			AppLog.handleException(TAG, e);
		}
		return false;
	}

	/**
	 * Returns a new TripHistory on success, and null when success is false or any parse fails. The
	 * same response is also handed to parseInvoice to refresh the Invoice singleton.
	 */
	public TripHistory parseTripDetailHistory(String response) {
		TripHistory history = null;
		try {
			JSONObject jsonObject = new JSONObject(response);
			boolean isSuccess = jsonObject.getBoolean("success");
			if (isSuccess) {
				JSONObject trip = jsonObject.getJSONObject("trip");
				history = new TripHistory();
				history.setSrcAddress(trip.getString("source_address"));
				history.setDestAddress(trip.getString("destination_address"));
				history.setTripId(trip.getString("_id"));
				history.setTripDistance(trip.getString("total_distance"));
				history.setTripTotalCost(trip.getString("total"));
				webFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
				Date date = webFormat.parse(trip.getString("user_create_time"));
				// Unlike parseTripHistory, the date keeps only year, month and day.
				history.setTripCreateDate(dateFormat.format(date));
				history.setTripCreateTime(timeFormat_am.format(date));
				history.setTripTime(trip.getString("total_time"));
				history.setIsTripCancelledByUser(trip.optInt("is_trip_cancelled_by_user"));
				history.setTripNumber(trip.optString("unique_id"));
				history.setIsTripCancellationFee(trip.optInt("is_cancellation_fee"));
				history.setIsTripCompleted(trip.optInt("is_trip_completed"));
				JSONObject provider = jsonObject.getJSONObject("provider");
				history.setProviderFirstName(provider.getString("first_name"));
				history.setProviderLastName(provider.getString("last_name"));
				history.setProviderImage("https://www.rides.example/" + provider.getString("picture"));
				history.setProviderCarModal(provider.getString("car_model"));
				history.setProviderCarNumber(provider.getString("car_number"));
				history.setProviderContact(provider.getString("phone"));
				history.setMap(jsonObject.getString("map"));
				// parseInvoice's result is ignored, so the history is returned even if the invoice
				// part fails. parseInvoice also logs the whole response.
				parseInvoice(response);
			} else {
				String errCode = jsonObject.getString("error_code");
				Utils.showErrorToast(errCode, context);
			}
		} catch (JSONException | ParseException e) {
			AppLog.handleException(TAG, e);
			history = null;
		}
		return history;
	}

	/**
	 * Reads no success flag. Each "results" entry gives geometry.location lat and lng and a name.
	 * Returns the list passed in, or null on error; entries added before the error remain in the
	 * caller's list.
	 */
	public ArrayList<NearPlace> parseNearPlace(String string, ArrayList<NearPlace> places) {
		AppLog.Log(TAG, string);
		try {
			JSONObject jsonObject = new JSONObject(string);
			JSONArray jsonArray = jsonObject.getJSONArray("results");
			int arrayLenghth = jsonArray.length();
			for (int i = 0; i < arrayLenghth; i++) {
				NearPlace place = new NearPlace();
				JSONObject placeJson = jsonArray.getJSONObject(i);
				place.setPlaceLatitude(placeJson.getJSONObject("geometry").getJSONObject("location").getDouble("lat"));
				place.setPlaceLongitude(placeJson.getJSONObject("geometry").getJSONObject("location").getDouble("lng"));
				place.setPlaceName(placeJson.getString("name"));
				places.add(place);
			}
		} catch (JSONException e) {
			AppLog.handleException(TAG, e);
			places = null;
		}
		return places;
	}

	/**
	 * Returns true only when success is true and "scheduledtrip" has at least one entry. An empty
	 * array returns false without a toast.
	 */
	public boolean parsTripBooking(String response, ArrayList<TripHistory> bookingList) {
		AppLog.Log(TAG, response);
		boolean isBooking = false;
		try {
			JSONObject jsonObject = new JSONObject(response);
			boolean isSuccess = jsonObject.getBoolean("success");
			if (isSuccess) {
				JSONArray tripArray = jsonObject.getJSONArray("scheduledtrip");
				int length = tripArray.length();
				if (length != 0) {
					isBooking = true;
					for (int i = 0; i < length; i++) {
						TripHistory data = new TripHistory();
						JSONObject trip = tripArray.getJSONObject(i);
						data.setTripId(trip.getString("_id"));
						data.setSrcAddress(trip.getString("source_address"));
						webFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
						// Same UTC handling as parseTripHistory, applied to the scheduled start
						// time.
						Date date = webFormat.parse(trip.getString("server_start_time"));
						data.setTripStartTime(timeFormat_am.format(date));
						// The "d" pattern gives the day of month without a leading zero, for
						// example 7. That number goes to Utils.getDayOfMonthSuffix, and its
						// result, a space and the month-year text become the start date.
						String suffix = Utils.getDayOfMonthSuffix(Integer.valueOf(day.format(date)));
						data.setTripStartDate(suffix + " " + dateFormatMonth.format(date));
						bookingList.add(data);
					}
				}
			} else {
				String errorCode = jsonObject.getString("error_code");
				Utils.showErrorToast(errorCode, context);
			}
		} catch (JSONException | ParseException e) {
			AppLog.handleException(TAG, e);
			isBooking = false;
		}
		return isBooking;
	}

	/**
	 * Reads only the first destination, the first origin and the first element of the first row.
	 * Returns a map with five string keys, or null on any failure.
	 */
	public HashMap<String, String> parsDistanceAndTime(String response) {
		AppLog.Log(TAG, response);
		HashMap<String, String> distanceAndTimeMap = new HashMap<String, String>();
		try {
			JSONObject jsonObject = new JSONObject(response);
			String destinationAddresses = jsonObject.getJSONArray("destination_addresses").getString(0);
			String originAddresses = jsonObject.getJSONArray("origin_addresses").getString(0);
			JSONObject routes = jsonObject.getJSONArray("rows").getJSONObject(0).getJSONArray("elements").getJSONObject(0);
			// Distance and duration hold the numeric "value" fields as strings. "text" is the
			// duration's display text, not the distance's.
			String distance = routes.getJSONObject("distance").getString("value");
			String duration = routes.getJSONObject("duration").getString("value");
			String text = routes.getJSONObject("duration").getString("text");
			distanceAndTimeMap.put("destination_addresses", destinationAddresses);
			distanceAndTimeMap.put("distance", distance);
			distanceAndTimeMap.put("duration", duration);
			distanceAndTimeMap.put("origin_addresses", originAddresses);
			distanceAndTimeMap.put("text", text);
		} catch (JSONException e) {
			AppLog.handleException(TAG, e);
			distanceAndTimeMap = null;
		}
		return distanceAndTimeMap;
	}

	/**
	 * All four keys are required, and those stored before a missing one stay stored. A success of
	 * false returns false without a toast.
	 */
	public boolean parseApiKey(String response) {
		AppLog.Log(TAG, response);
		try {
			JSONObject objJsonData = new JSONObject(response);
			boolean isSuccess = objJsonData.getBoolean("success");
			if (isSuccess) {
				preferenceHelper.putGoogleServerKey(objJsonData.getString("android_user_app_google_key"));
				preferenceHelper.putStripePublicKey(objJsonData.getString("stripe_publishable_key"));
				preferenceHelper.putHotLineAppId(objJsonData.getString("hotline_app_id"));
				preferenceHelper.putHotLineAppKey(objJsonData.getString("hotline_app_key"));
				return true;
			}
		} catch (JSONException e) {
			AppLog.handleException(TAG, e);
		}
		return false;
	}

	/**
	 * Appends one card built from top-level fields; created_at and updated_at are not read here,
	 * unlike in parseCardList.
	 */
	public boolean parseAddCard(String response, ArrayList<Card> cardList) {
		AppLog.Log(TAG, response);
		try {
			JSONObject jsonObject = new JSONObject(response);
			boolean isSuccess = jsonObject.getBoolean("success");
			if (isSuccess) {
				Card card = new Card();
				card.setCardId(jsonObject.getString("_id"));
				card.setCardType(jsonObject.getString("card_type"));
				card.setLastFour(jsonObject.getString("last_four"));
				card.setPaymentToken(jsonObject.getString("payment_token"));
				card.setCustomerId(jsonObject.getString("customer_id"));
				card.setIsDefault(jsonObject.getInt("is_default"));
				cardList.add(card);
				return true;
			} else {
				String errCode = jsonObject.getString("error_code");
				Utils.showErrorToast(errCode, context);
			}
		} catch (JSONException e) {
			AppLog.handleException(TAG, e);
		}
		return false;
	}

	/**
	 * The two verification flags and contact email are required. The scheduled minute and path
	 * flag fall back to 0 and false when absent.
	 */
	public boolean parseSettingDetail(String response) {
		AppLog.Log(TAG, response);
		try {
			JSONObject jsonObject = new JSONObject(response);
			boolean isSuccess = jsonObject.getBoolean("success");
			if (isSuccess) {
				preferenceHelper.putIsUserEmailVerification(jsonObject.getBoolean("userEmailVerification"));
				preferenceHelper.putIsUserSMSVerification(jsonObject.getBoolean("userSms"));
				preferenceHelper.putContactUsEmail(jsonObject.getString("contactUsEmail"));
				preferenceHelper.putScheduledMinute(jsonObject.optInt("scheduledRequestPreStartMinute"));
				preferenceHelper.putIsPathDraw(jsonObject.optBoolean("userPath"));
				return true;
			} else {
				String errCode = jsonObject.getString("error_code");
				Utils.showErrorToast(errCode, context);
			}
		} catch (JSONException e) {
			AppLog.handleException(TAG, e);
		}
		return false;
	}

	/**
	 * Returns the server's success flag. A success of false adds nothing and shows no toast, and
	 * an error partway leaves the contacts added so far.
	 */
	public boolean parseEmergencyContact(String response, ArrayList<Contact> list) {
		AppLog.Log(TAG, response);
		boolean isSuccess = false;
		try {
			JSONObject jsonObject = new JSONObject(response);
			isSuccess = jsonObject.getBoolean("success");
			if (isSuccess) {
				JSONArray jsonArray = jsonObject.getJSONArray("emergency_contact_data");
				int arrayLength = jsonArray.length();
				for (int i = 0; i < arrayLength; i++) {
					Contact contact = new Contact();
					JSONObject object = jsonArray.getJSONObject(i);
					contact.setId(object.getString("_id"));
					contact.setName(object.getString("name"));
					contact.setPhone(object.getString("phone"));
					contact.setIsAlwaysShareRideDetail(object.getInt("is_always_share_ride_detail"));
					list.add(contact);
				}
			}
		} catch (JSONException e) {
			AppLog.handleException(TAG, e);
			isSuccess = false;
		}
		return isSuccess;
	}

	/**
	 * Returns false for an empty response or an invalid session (error code
	 * 451), in which case the user is sent back to the main screen.
	 */
	public boolean parseSessionToken(String response) {
		// TextUtils.isEmpty covers both null and "", so either one returns false before any
		// parsing.
		if (TextUtils.isEmpty(response)) {
			AppLog.Log("HTTP_RESPONSE", response);
			return false;
		}
		try {
			JSONObject jsonObject = new JSONObject(response);
			// optBoolean treats a missing "success" as false, so a reply without the key is still
			// checked for the invalid-token code.
			if (!jsonObject.optBoolean("success")) {
				String errCode = jsonObject.optString("error_code");
				// Only the invalid-token code returns false; every other error code returns true
				// and is left to the caller. The toast shows first, then the stored token becomes
				// null, then navigation starts.
				if (errCode.equals(Const.ERROR_CODE_INVALID_TOKEN)) {
					Utils.showErrorToast(errCode, context);
					preferenceHelper.putSessionToken(null);
					goToMainActivity();
					return false;
				}
			}
			return true;
		} catch (JSONException e) {
			// A body that is not a JSON object is logged and falls through to true.
			AppLog.handleException(TAG, e);
		}
		return true;
	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-Activity Context. Combined with
	 * CLEAR_TASK, it clears the existing task so MainActivity starts a fresh one.
	 */
	private void goToMainActivity() {
		Intent sigInIntent = new Intent(context, MainActivity.class);
		sigInIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		sigInIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		sigInIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		sigInIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(sigInIntent);
	}

	/**
	 * Appends to the caller's list without clearing it. Errors are only logged, so a failure
	 * partway leaves the gateways matched so far.
	 */
	public void parsePaymentGateway(String response, ArrayList<PaymentGateway> gateways) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			JSONArray paymentGateWayArray = jsonObject.getJSONArray("payment_gateway");
			JSONArray selectedGatewayArray = jsonObject.getJSONObject("city_detail").getJSONArray("payment_gateway");
			int payGatewayLength = paymentGateWayArray.length();
			int selectedGatewayLength = selectedGatewayArray.length();
			// keep only the gateways enabled for the city, in the city's order
			for (int i = 0; i < selectedGatewayLength; i++) {
				// Example: city ids [2, 1] against gateway ids 1, 2, 3 append gateway 2 then
				// gateway 1, and 3 is dropped. An id listed twice by the city is added twice, and
				// an id with no matching gateway adds nothing.
				for (int j = 0; j < payGatewayLength; j++) {
					JSONObject gatewayJson = paymentGateWayArray.getJSONObject(j);
					if (gatewayJson.getInt("id") == selectedGatewayArray.getInt(i)) {
						PaymentGateway gateway = new PaymentGateway();
						gateway.setId(gatewayJson.getInt("id"));
						gateway.setPaymentName(gatewayJson.getString("name"));
						gateways.add(gateway);
					}
				}
			}
		} catch (JSONException e) {
			AppLog.handleException(TAG, e);

		}

	}

	/**
	 * Returns the same list it was given, with one driver appended per entry. On a JSONException
	 * it logs, shows a toast with the exception text, and returns the list with whatever was
	 * added.
	 */
	public ArrayList<FavouriteDriver> parseFavouriteDrivers(String response, ArrayList<FavouriteDriver> favList) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			boolean isSuccess = jsonObject.optBoolean("success");
			if (isSuccess) {

				JSONArray favouriteDrivers = jsonObject.getJSONArray("favourite_provider");
				for (int i = 0; i < favouriteDrivers.length(); i++) {

					FavouriteDriver driver = new FavouriteDriver();
					// Each entry's details are nested under "provider_detail". providerLocation is
					// read as doubles, index 0 as latitude and index 1 as longitude.
					JSONObject temp = favouriteDrivers.getJSONObject(i).getJSONObject("provider_detail");
					driver.setFirst_name(temp.getString("first_name"));
					driver.setLast_name(temp.getString("last_name"));
					driver.setId(temp.getString("_id"));
					driver.setPicture("https://www.rides.example/" + temp.getString("picture"));
					driver.setIsActive(temp.getInt("is_active"));

					JSONArray location = temp.getJSONArray("providerLocation");
					driver.setLatitude(location.getDouble(0));
					driver.setLongitude(location.getDouble(1));
					favList.add(driver);
					AppLog.Log("tag", "parseFavouriteDrivers:" + temp.optString("picture"));
				}

				// The company id and both approval flags are rewritten only when success is true.
				// The company-trip availability flag is not recomputed here.
				preferenceHelper.putCompanyId(jsonObject.optString("company_id"));

				if (jsonObject.optInt("is_user_approved") == 1) {
					preferenceHelper.putIsUserApprovedByCompany(true);
					Log.d("FAVOURITE : ", "user approve");
				} else {
					Log.d("FAVOURITE : ", "user not approve");
					preferenceHelper.putIsUserApprovedByCompany(false);
				}

				if (jsonObject.optInt("is_approved") == 1) {
					preferenceHelper.putIsCompanyApproved(true);
					Log.d("FAVOURITE : ", "company approve");
				} else
					preferenceHelper.putIsCompanyApproved(false);
			}
		} catch (JSONException e) {
			AppLog.handleException("MapFragment", e);
			Utils.showToast("Exception - " + e, context);

		}
		return favList;
	}

	/**
	 * Checks no success flag and uses only opt getters, so missing keys store an empty company id
	 * and false for both flags. A JSONException can come only from a body that is not a JSON
	 * object. Company-trip availability is not updated here.
	 */
	public void parseUserApprovalStatusForCompanyRide(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			preferenceHelper.putCompanyId(jsonObject.optString("company_id"));
			if (jsonObject.optInt("is_user_approved") == 1) {
				preferenceHelper.putIsUserApprovedByCompany(true);
			} else
				preferenceHelper.putIsUserApprovedByCompany(false);

			if (jsonObject.optInt("is_company_approved") == 1) {
				preferenceHelper.putIsCompanyApproved(true);
			} else
				preferenceHelper.putIsCompanyApproved(false);

		} catch (JSONException e) {
			AppLog.handleException("MapFragment", e);
		}

	}

	/**
	 * Instance fields are initialized when the singleton is constructed, before any method runs,
	 * even though they appear after the methods. Each uses the device's default locale and zone,
	 * and the parsers set webFormat's zone to UTC before every parse.
	 */
	public SimpleDateFormat webFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
	public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
	public SimpleDateFormat timeFormat_am = new SimpleDateFormat("h:mm a");
	/**
	 * Keeps at most two fraction digits and drops trailing zeros: 3.456 formats as "3.46" and 2.0
	 * as "2".
	 */
	public DecimalFormat distanceDecimalFormat = new DecimalFormat("#.##");
	/**
	 * Formats to a whole number with DecimalFormat's default half-even rounding: 7.6 gives "8" and
	 * 2.5 gives "2".
	 */
	public DecimalFormat timeDecimalFormat = new DecimalFormat("#");
	public SimpleDateFormat dateFormatMonth = new SimpleDateFormat("MMMM yyyy");
	/**
	 * Produces the day of month without a leading zero, which parsTripBooking passes to
	 * Utils.getDayOfMonthSuffix.
	 */
	public SimpleDateFormat day = new SimpleDateFormat("d");
}
