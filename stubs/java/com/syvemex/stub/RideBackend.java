package com.syvemex.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the ride backend, which can't be had here: a small HTTP server on a free loopback
 * port that answers the app's requests by the URL's path. Its state lives in memory and starts
 * from the seed file ridebackend/seed.json.
 */
public class RideBackend {

    private final HttpServer server;
    private final JSONObject state;
    private final Map<String, Integer> requests = new HashMap<>();

    private RideBackend() throws IOException, JSONException {
        state = new JSONObject(read(RideBackend.class.getResourceAsStream("/ridebackend/seed.json")));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static RideBackend start() throws IOException, JSONException {
        return new RideBackend();
    }

    /** The address to give the app as its "syvemex.server" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** How many requests have come to this endpoint. */
    public synchronized int requests(String endpoint) {
        Integer count = requests.get(endpoint);
        return count == null ? 0 : count;
    }

    /** The rider held under this email, or null. */
    public synchronized JSONObject rider(String email) throws JSONException {
        return find("riders", "email", email);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] parts = path.substring(1).split("/");
        String contentType = "application/json";
        byte[] reply;
        int status = 200;
        try {
            if (parts[0].equals("map") && parts.length > 1) {
                contentType = "text/html";
                synchronized (this) {
                    reply = mapPage(parts[1]);
                }
            } else {
                String text = read(exchange.getRequestBody());
                JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
                JSONObject answer;
                synchronized (this) {
                    requests.put(parts[0], requests(parts[0]) + 1);
                    answer = answer(parts[0], parts.length > 1 ? parts[1] : null, body);
                }
                if (answer == null) {
                    status = 404;
                    answer = error("417");
                }
                reply = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException e) {
            status = 400;
            reply = ("{\"success\":false,\"error_code\":\"400\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, reply.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply);
        out.close();
    }

    private JSONObject answer(String endpoint, String pathId, JSONObject body) throws JSONException {
        switch (endpoint) {
            case "getsettingdetail":
                return copy(state.getJSONObject("settings"), success(null));
            case "getappkeys":
                return copy(state.getJSONObject("app_keys"), success(null));
            case "userslogin":
                return login(body);
            case "forgotpassword":
                return find("riders", "email", body.optString("email")) == null ? error("411") : success("420");
            case "userregister":
                return register(body);
            case "apply_referral_code":
                return applyReferral(body);
            case "cards":
                return cards(body);
            case "usergettripstatus":
                return tripStatus(body);
            case "get_provider_info":
                JSONObject provider = find("providers", "_id", body.optString("provider_id"));
                return provider == null ? error("417") : success(null).put("provider", provider);
            case "canceltrip":
                JSONObject trip = find("trips", "_id", body.optString("trip_id"));
                if (trip == null) {
                    return error("417");
                }
                trip.put("is_trip_cancelled_by_user", 1);
                return success("405");
            case "getuserinvoice":
                return invoice(find("trips", "_id", body.optString("trip_id")));
            case "getfavouriteid":
                return favourites(body);
            case "usergiverating":
                return rate(pathId, body);
            case "userhistory":
                return history(body);
            case "usertripdetail":
                return tripDetail(find("trips", "_id", body.optString("trip_id")));
            default:
                return null;
        }
    }

    private JSONObject history(JSONObject body) throws JSONException {
        JSONArray trips = state.getJSONArray("trips");
        JSONArray finished = new JSONArray();
        for (int i = 0; i < trips.length(); i++) {
            JSONObject trip = trips.getJSONObject(i);
            if (trip.getString("user_id").equals(body.optString("user_id")) && trip.getInt("is_trip_end") == 1) {
                JSONObject invoice = invoice(trip).getJSONObject("trip");
                JSONObject provider = find("providers", "_id", trip.getString("current_provider"));
                finished.put(new JSONObject().put("trip_id", trip.get("_id")).put("picture", provider.get("picture"))
                        .put("first_name", provider.get("first_name")).put("last_name", provider.get("last_name"))
                        .put("total", invoice.get("total")).put("time", trip.get("total_time"))
                        .put("is_trip_cancelled_by_user", trip.get("is_trip_cancelled_by_user"))
                        .put("user_create_time", trip.get("user_create_time"))
                        .put("currency", invoice.get("currency")).put("unit", invoice.get("unit")));
            }
        }
        return success(null).put("trips", finished);
    }

    private JSONObject tripDetail(JSONObject trip) throws JSONException {
        if (trip == null) {
            return error("417");
        }
        return invoice(trip).put("provider", find("providers", "_id", trip.getString("current_provider")))
                .put("map", url() + "/map/" + trip.get("_id"));
    }

    /** The page of a trip's route that the trip detail's map URL shows. */
    private byte[] mapPage(String tripId) throws JSONException {
        JSONObject trip = find("trips", "_id", tripId);
        String text = trip == null ? "No such trip"
                : trip.getString("source_address") + " to " + trip.getString("destination_address");
        return ("<html><body><h3>" + text + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** Adds a running trip of the rider with the seed's driver; gives its id. */
    public synchronized String addRunningTrip(String userId) throws JSONException {
        JSONArray trips = state.getJSONArray("trips");
        JSONObject trip = new JSONObject(trips.getJSONObject(0).toString());
        String id = "t" + (trips.length() + 1);
        trip.put("_id", id).put("unique_id", 1000 + trips.length() + 1).put("user_id", userId)
                .put("is_provider_status", 4).put("is_trip_end", 0).put("is_trip_completed", 0)
                .put("is_provider_rated", 0).put("total_distance", 0).put("total_time", 0)
                .put("total_waiting_time", 0).put("referral_payment", 0);
        trips.put(trip);
        return id;
    }

    private JSONObject tripStatus(JSONObject body) throws JSONException {
        JSONObject rider = find("riders", "_id", body.optString("user_id"));
        if (rider == null || !rider.optString("token").equals(body.optString("token"))) {
            return error("451");
        }
        JSONArray trips = state.getJSONArray("trips");
        for (int i = trips.length() - 1; i >= 0; i--) {
            JSONObject trip = trips.getJSONObject(i);
            if (trip.getString("user_id").equals(rider.getString("_id")) && trip.getInt("is_trip_cancelled_by_user") == 0
                    && (trip.getInt("is_trip_end") == 0 || trip.getInt("is_provider_rated") == 0)) {
                JSONObject city = state.getJSONObject("city");
                JSONObject type = find("service_types", "_id", trip.getString("service_type_id"));
                return success(null).put("trip", copy(trip, new JSONObject()).put("unit", city.get("unit"))
                        .put("currency", city.get("currency")))
                        .put("city_detail", city)
                        .put("waiting_time_start_after_minute", type.get("waiting_time_start_after_minute"))
                        .put("price_for_waiting_time", type.get("price_for_waiting_time"))
                        .put("total_wait_time", trip.get("total_waiting_time"))
                        .put("cancellation_fee", city.get("cancellation_fee")).put("isPromoUsed", 0);
            }
        }
        return error("416");
    }

    /**
     * The trip's invoice, computed from its distance, time and waiting time with its service
     * type's prices, surge and tax, less promo and referral payments.
     */
    private JSONObject invoice(JSONObject trip) throws JSONException {
        if (trip == null) {
            return error("417");
        }
        JSONObject type = find("service_types", "_id", trip.getString("service_type_id"));
        JSONObject city = state.getJSONObject("city");
        double distanceCost = Math.max(0, trip.getDouble("total_distance") - type.getInt("base_price_distance"))
                * type.getDouble("price_per_unit_distance");
        double timeCost = trip.getDouble("total_time") * type.getDouble("price_for_total_time");
        double waitingTimeCost = Math.max(0, trip.getDouble("total_waiting_time")
                - type.getDouble("waiting_time_start_after_minute")) * type.getDouble("price_for_waiting_time");
        double normalCost = type.getDouble("base_price") + distanceCost + timeCost + waitingTimeCost;
        double surgeFee = normalCost * (type.getDouble("surge_multiplier") - 1);
        double taxFee = (normalCost + surgeFee) * type.getDouble("tax") / 100;
        double totalAfterTax = normalCost + surgeFee + taxFee;
        double total = Math.max(0, totalAfterTax - trip.getDouble("promo_payment") - trip.getDouble("referral_payment"));
        double remaining = total - trip.getDouble("wallet_payment");
        boolean cash = trip.getInt("payment_mode") == 1;
        JSONObject invoice = copy(trip, new JSONObject()).put("distance_cost", round(distanceCost))
                .put("time_cost", round(timeCost)).put("waiting_time_cost", round(waitingTimeCost))
                .put("normal_cost", round(normalCost)).put("surge_fee", round(surgeFee)).put("tax_fee", round(taxFee))
                .put("total_after_tax_fees", round(totalAfterTax)).put("total", round(total))
                .put("remaining_payment", round(remaining)).put("card_payment", cash ? 0 : round(remaining))
                .put("cash_payment", cash ? round(remaining) : 0).put("out_city_cost", 0).put("is_airport", 0)
                .put("currency", city.get("currency")).put("unit", city.get("unit"))
                .put("invoice_number", "INV" + trip.get("unique_id"));
        JSONObject tripService = new JSONObject();
        for (String key : new String[]{"tax", "base_price_distance", "base_price", "price_per_unit_distance",
                "price_for_total_time", "price_for_waiting_time", "surge_multiplier"}) {
            tripService.put(key, type.get(key));
        }
        return success(null).put("tripservice", tripService).put("trip", invoice);
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    private JSONObject favourites(JSONObject body) throws JSONException {
        JSONObject rider = find("riders", "_id", body.optString("user_id"));
        if (rider == null) {
            return error("417");
        }
        JSONArray favourites = new JSONArray();
        JSONArray ids = rider.getJSONArray("favourite_providers");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject provider = find("providers", "_id", ids.getString(i));
            if (provider != null && provider.getString("service_type").equals(body.optString("service_type"))) {
                favourites.put(new JSONObject().put("provider_detail", provider));
            }
        }
        return success(null).put("favourite_provider", favourites).put("company_id", "")
                .put("is_user_approved", 0).put("is_approved", 0);
    }

    private JSONObject rate(String tripId, JSONObject body) throws JSONException {
        JSONObject trip = find("trips", "_id", tripId);
        JSONObject rider = find("riders", "_id", body.optString("user_id"));
        if (trip == null || rider == null) {
            return error("417");
        }
        trip.put("rating", body.optDouble("rating")).put("review", body.optString("review")).put("is_provider_rated", 1);
        String providerId = trip.getString("current_provider");
        JSONArray favourites = rider.getJSONArray("favourite_providers");
        JSONArray kept = new JSONArray();
        for (int i = 0; i < favourites.length(); i++) {
            if (!favourites.getString(i).equals(providerId)) {
                kept.put(favourites.getString(i));
            }
        }
        if ("1".equals(body.optString("is_favourite"))) {
            kept.put(providerId);
        }
        rider.put("favourite_providers", kept);
        return success("406");
    }

    private JSONObject register(JSONObject body) throws JSONException {
        if (find("riders", "email", body.optString("email")) != null) {
            return error("409");
        }
        JSONArray riders = state.getJSONArray("riders");
        String id = "u" + (riders.length() + 1);
        JSONObject rider = new JSONObject().put("_id", id).put("referral_code", "REF" + id.toUpperCase())
                .put("token", UUID.randomUUID().toString()).put("address", "").put("zipcode", "").put("picture", "")
                .put("social_unique_id", body.optString("social_unique_id")).put("wallet", 0)
                .put("wallet_currency_code", "USD").put("is_use_wallet", 0).put("cards", new JSONArray())
                .put("favourite_providers", new JSONArray());
        for (String key : new String[]{"first_name", "last_name", "email", "password", "phone",
                "country_phone_code", "login_by"}) {
            rider.put(key, body.optString(key));
        }
        riders.put(rider);
        return riderReply(rider, "401");
    }

    private JSONObject applyReferral(JSONObject body) throws JSONException {
        JSONObject rider = find("riders", "_id", body.optString("user_id"));
        if (rider == null) {
            return error("417");
        }
        if (body.optInt("is_skip") == 1) {
            return success("404");
        }
        JSONObject owner = find("riders", "referral_code", body.optString("referral_code"));
        if (owner == null) {
            return error("413");
        }
        if (owner == rider) {
            return error("414");
        }
        if (rider.has("referred_by")) {
            return error("415");
        }
        rider.put("referred_by", owner.getString("_id"));
        return success("403");
    }

    private JSONObject cards(JSONObject body) throws JSONException {
        JSONObject rider = find("riders", "_id", body.optString("user_id"));
        if (rider == null) {
            return error("417");
        }
        return success(null).put("wallet", rider.get("wallet"))
                .put("wallet_currency_code", rider.get("wallet_currency_code"))
                .put("is_use_wallet", rider.get("is_use_wallet")).put("card", rider.get("cards"))
                .put("payment_gateway", state.get("payment_gateways"));
    }

    private JSONObject login(JSONObject body) throws JSONException {
        JSONObject rider;
        if ("manual".equalsIgnoreCase(body.optString("login_by"))) {
            rider = find("riders", "email", body.optString("email"));
            if (rider == null) {
                return error("411");
            }
            if (!rider.getString("password").equals(body.optString("password"))) {
                return error("412");
            }
        } else {
            String socialId = body.optString("social_unique_id");
            rider = socialId.isEmpty() ? null : find("riders", "social_unique_id", socialId);
            if (rider == null) {
                return error("411");
            }
        }
        rider.put("token", UUID.randomUUID().toString());
        return riderReply(rider, "402");
    }

    private JSONObject riderReply(JSONObject rider, String message) throws JSONException {
        JSONObject reply = success(message).put("user_id", rider.getString("_id"))
                .put("is_approved", 1).put("is_user_approved", 0).put("is_company_approved", 0)
                .put("company_id", "");
        for (String key : new String[]{"token", "first_name", "last_name", "email", "phone", "address",
                "zipcode", "picture", "country_phone_code", "social_unique_id", "login_by", "referral_code"}) {
            reply.put(key, rider.get(key));
        }
        return reply;
    }

    private static JSONObject copy(JSONObject from, JSONObject into) throws JSONException {
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            into.put(key, from.get(key));
        }
        return into;
    }

    private JSONObject find(String list, String key, String value) throws JSONException {
        JSONArray items = state.getJSONArray(list);
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).optString(key).equalsIgnoreCase(value)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject success(String message) throws JSONException {
        JSONObject reply = new JSONObject().put("success", true);
        return message == null ? reply : reply.put("message", message);
    }

    private static JSONObject error(String code) throws JSONException {
        return new JSONObject().put("success", false).put("error_code", code);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
