/*
 * Robolectric tests that call ParseContent's parse methods directly on JSON strings. They check
 * what the methods write into the given lists, CurrentTrip and PreferenceHelper. setUp hands the
 * singleton the application through getContext; the error-code tests rely on it for their toasts.
 * Most tests pair a full response with one missing fields, which must give false or null. Several
 * also check the success false path and its toast.
 */
package com.syvemex.user;

import android.app.Application;

import com.syvemex.user.models.Card;
import com.syvemex.user.models.Contact;
import com.syvemex.user.models.CurrentTrip;
import com.syvemex.user.models.NearPlace;
import com.syvemex.user.models.PaymentGateway;
import com.syvemex.user.models.TripHistory;
import com.syvemex.user.models.VehicleType;
import com.syvemex.user.parse.ParseContent;
import com.syvemex.user.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * ParseContent's parse calls that no screen uses yet, on responses in the shapes they read.
 */
@RunWith(RobolectricTestRunner.class)
public class ParseContentTest {

    private Application app;
    private ParseContent parseContent;
    private PreferenceHelper preferences;
    /**
     * CurrentTrip is a process-wide singleton, so fields set by an earlier parse call persist
     * until a later one overwrites them.
     */
    private final CurrentTrip currentTrip = CurrentTrip.getInstance();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        parseContent = ParseContent.getInstance();
        // Must run before any parse call, since the failure paths show toasts that ShadowToast
        // reads.
        parseContent.getContext(app);
        preferences = PreferenceHelper.getInstance(app);
    }

    private static String json(String text) {
        // Turns every single quote into a double quote so JSON can be written inside Java
        // literals. No value in these tests contains an apostrophe.
        return text.replace('\'', '"');
    }

    @Test
    public void parseTypesFillsTypesAndCitySettings() {
        // A type carrying every field parseTypes reads. The surge flag 1 comes back as true, and
        // the relative type_image_url comes back prefixed with a base address.
        String type = "{'_id':'st1','base_price':5,'price_per_unit_distance':1.5,'max_space':4,'cancellation_fee':3,"
                + "'price_for_total_time':0.5,'price_for_waiting_time':0.25,'base_price_distance':2,'tax':10,"
                + "'provider_profit':80,'min_fare':6,'is_surge_hours':1,'surge_multiplier':'1.5',"
                + "'type_details':{'typename':'Sedan','description':'Four seats','type_image_url':'sedan.png'}}";
        // City settings go elsewhere: payment modes into preferences and the time zone into
        // CurrentTrip.
        String city = "'city_detail':{'is_payment_mode_card':1,'is_payment_mode_cash':0,'isPromoApplyForCard':1,"
                + "'isPromoApplyForCash':0,'timezone':'America/New_York','unit':1}";
        ArrayList<VehicleType> types = new ArrayList<>();
        assertTrue(parseContent.parseTypes(json("{'success':true,'server_time':'2026-12-16T10:00:00.000Z','currency':'$',"
                + city + ",'citytypes':[" + type + "]}"), types));
        VehicleType sedan = types.get(0);
        assertEquals("Sedan", sedan.getTypename());
        assertEquals(1.5, sedan.getPricePerUnitDistance(), 0);
        // The currency is read from the top level of the response but stored on each type.
        assertEquals("$", sedan.getCurrency());
        assertEquals(1, sedan.getUnit());
        assertTrue(sedan.isSurgeHours());
        assertEquals("https://www.rides.example/sedan.png", sedan.getVehicleImage());
        assertEquals("America/New_York", currentTrip.getCityTimeZone());
        assertEquals(1, preferences.getPaymentCardAvailable());
        assertEquals(0, preferences.getPaymentCashAvailable());

        // a type without its details: false, the types before it kept
        assertFalse(parseContent.parseTypes(json("{'success':true,'server_time':'t','currency':'$'," + city
                + ",'citytypes':[" + type + "," + type.replaceAll(",'type_details'.*", "}") + "]}"), types));
        // The count is 2: one type from the first call plus the complete type of this call. The
        // type without details is not added.
        assertEquals(2, types.size());

        // A reply with success false returns false and shows the string resource named for its
        // error code.
        assertFalse(parseContent.parseTypes(json("{'success':false,'error_code':'416'}"), types));
        assertEquals(app.getString(R.string.error_code_416), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void parseFareEstimateTakesTheAirportAmountForAirportTrips() {
        // With is_airport 0 the total is estimated_fare, 26.5.
        assertTrue(parseContent.parseFareEstimate(json(
                "{'success':true,'distance':8.5,'time':20,'is_airport':0,'estimated_fare':26.5,'airport_amount':40}")));
        assertFalse(currentTrip.isAirportTrip());
        assertEquals(26.5, currentTrip.getEstimatedFareTotal(), 0);
        assertEquals(8.5, currentTrip.getEstimatedFareDistance(), 0);
        assertEquals(20, currentTrip.getEstimatedFareTime());

        assertTrue(parseContent.parseFareEstimate(json(
                "{'success':true,'distance':8.5,'time':20,'is_airport':1,'estimated_fare':26.5,'airport_amount':40}")));
        // With is_airport 1 the total becomes airport_amount, 40, replacing 26.5.
        assertTrue(currentTrip.isAirportTrip());
        assertEquals(40, currentTrip.getEstimatedFareTotal(), 0);

        // A reply without is_airport and the fare fields fails even though success is true.
        assertFalse(parseContent.parseFareEstimate(json("{'success':true,'distance':8.5,'time':20}")));
    }

    @Test
    public void parseTripStoresTheTripAndItsDriver() {
        assertTrue(parseContent.parseTrip(json("{'success':true,'trip_id':'t9','first_name':'Dana','last_name':'Driver',"
                + "'picture':'p1.png','phone':'5550199','provider_id':'p1','car_model':'Corolla','car_number':'ABC 123'}")));
        // The trip id goes into preferences, while the driver fields go into CurrentTrip.
        assertEquals("t9", preferences.getTripId());
        assertEquals("Dana", currentTrip.getProviderFirstName());
        assertEquals("ABC 123", currentTrip.getProviderCarNumber());
        assertEquals("https://www.rides.example/p1.png", currentTrip.getProviderProfileImage());

        assertFalse(parseContent.parseTrip(json("{'success':false}")));
        // success true without the driver fields still returns false.
        assertFalse(parseContent.parseTrip(json("{'success':true,'trip_id':'t10'}")));
    }

    @Test
    public void parseNearPlaceAddsPlacesOrGivesNull() {
        ArrayList<NearPlace> places = new ArrayList<>();
        // On success the method returns the same list it was given, with the places appended.
        assertEquals(places, parseContent.parseNearPlace(json("{'results':[{'name':'Central Station',"
                + "'geometry':{'location':{'lat':40.75,'lng':-73.97}}}]}"), places));
        assertEquals("Central Station", places.get(0).getPlaceName());
        assertEquals(40.75, places.get(0).getPlaceLatitude(), 0);
        assertEquals(-73.97, places.get(0).getPlaceLongitude(), 0);

        // A place without geometry makes the whole call return null rather than the list.
        assertNull(parseContent.parseNearPlace(json("{'results':[{'name':'No geometry'}]}"), places));
    }

    @Test
    public void parsTripBookingDatesTheScheduledTrips() {
        ArrayList<TripHistory> bookings = new ArrayList<>();
        // The ISO start time is reformatted as a day with its ordinal suffix, the month name and
        // the year, as the booking rows expect.
        assertTrue(parseContent.parsTripBooking(json("{'success':true,'scheduledtrip':[{'_id':'s1',"
                + "'source_address':'5th Avenue 10','server_start_time':'2026-03-03T12:00:00.000Z'}]}"), bookings));
        assertEquals("3rd March 2026", bookings.get(0).getTripStartDate());
        assertEquals("5th Avenue 10", bookings.get(0).getSrcAddress());

        // An empty scheduledtrip array counts as failure, as does a start time that cannot be
        // parsed in the next call.
        assertFalse(parseContent.parsTripBooking(json("{'success':true,'scheduledtrip':[]}"), bookings));
        assertFalse(parseContent.parsTripBooking(json("{'success':true,'scheduledtrip':[{'_id':'s2',"
                + "'source_address':'x','server_start_time':'3 March'}]}"), bookings));
        assertFalse(parseContent.parsTripBooking(json("{'success':false,'error_code':'417'}"), bookings));
        assertEquals(app.getString(R.string.error_code_417), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void parsDistanceAndTimeReadsTheFirstRoute() {
        // Reads the first element of the first row and keeps the numeric values as strings.
        HashMap<String, String> route = parseContent.parsDistanceAndTime(json("{'destination_addresses':['Central Station'],"
                + "'origin_addresses':['5th Avenue 10'],'rows':[{'elements':[{'distance':{'value':8000},"
                + "'duration':{'value':1200,'text':'20 mins'}}]}]}"));
        assertEquals("8000", route.get("distance"));
        assertEquals("1200", route.get("duration"));
        assertEquals("20 mins", route.get("text"));
        assertEquals("Central Station", route.get("destination_addresses"));
        assertEquals("5th Avenue 10", route.get("origin_addresses"));

        // Without rows the method returns null instead of a partial map.
        assertNull(parseContent.parsDistanceAndTime(json("{'destination_addresses':['a'],'origin_addresses':['b']}")));
    }

    @Test
    public void parseAddCardAddsTheCard() {
        ArrayList<Card> cards = new ArrayList<>();
        assertTrue(parseContent.parseAddCard(json("{'success':true,'_id':'c2','card_type':'Visa','last_four':'1111',"
                + "'payment_token':'tok','customer_id':'cus','is_default':0}"), cards));
        assertEquals("1111", cards.get(0).getLastFour());

        // Both failures leave the list at the one card from the first call: the error reply and
        // the reply missing card fields.
        assertFalse(parseContent.parseAddCard(json("{'success':false,'error_code':'417'}"), cards));
        assertEquals(app.getString(R.string.error_code_417), ShadowToast.getTextOfLatestToast());
        assertFalse(parseContent.parseAddCard(json("{'success':true,'_id':'c3'}"), cards));
        assertEquals(1, cards.size());
    }

    @Test
    public void parseEmergencyContactFillsTheContacts() {
        ArrayList<Contact> contacts = new ArrayList<>();
        assertTrue(parseContent.parseEmergencyContact(json("{'success':true,'emergency_contact_data':[{'_id':'e1',"
                + "'name':'Sam','phone':'5550111','is_always_share_ride_detail':1}]}"), contacts));
        assertEquals("Sam", contacts.get(0).getName());
        // The share flag is kept as the integer 1, not converted to a boolean.
        assertEquals(1, contacts.get(0).getIsAlwaysShareRideDetail());

        assertFalse(parseContent.parseEmergencyContact(json("{'success':false}"), contacts));
        // An entry with only an id fails the whole call.
        assertFalse(parseContent.parseEmergencyContact(json("{'success':true,'emergency_contact_data':[{'_id':'e2'}]}"),
                contacts));
    }

    @Test
    public void parsePaymentGatewayKeepsTheCitysOrderAndSkipsUnknownIds() {
        ArrayList<PaymentGateway> gateways = new ArrayList<>();
        // The result follows the city's order [3,9,1]. Id 3 comes first, id 9 matches no gateway
        // and is skipped, and id 1 comes second, giving 2 entries.
        parseContent.parsePaymentGateway(json("{'payment_gateway':[{'id':1,'name':'Stripe'},{'id':2,'name':'PayPal'},"
                + "{'id':3,'name':'PayU'}],'city_detail':{'payment_gateway':[3,9,1]}}"), gateways);
        assertEquals(2, gateways.size());
        assertEquals("PayU", gateways.get(0).getPaymentName());
        assertEquals(1, gateways.get(1).getId());

        // Without city_detail nothing is added and the list is not cleared, so it stays at 2.
        parseContent.parsePaymentGateway(json("{'payment_gateway':[]}"), gateways);
        assertEquals(2, gateways.size());
    }

    @Test
    public void parseUserApprovalStatusForCompanyRideStoresTheApprovals() {
        parseContent.parseUserApprovalStatusForCompanyRide(json(
                "{'company_id':'co1','is_user_approved':1,'is_company_approved':1}"));
        assertEquals("co1", preferences.getCOMPANY_ID());
        assertTrue(preferences.getIsUserApprovedByCompany());
        assertTrue(preferences.getIsCompanyApproved());

        // An empty object overwrites the stored company id with an empty string and both approvals
        // with false; the earlier values are not kept.
        parseContent.parseUserApprovalStatusForCompanyRide("{}");
        assertEquals("", preferences.getCOMPANY_ID());
        assertFalse(preferences.getIsUserApprovedByCompany());
        assertFalse(preferences.getIsCompanyApproved());
    }
}
