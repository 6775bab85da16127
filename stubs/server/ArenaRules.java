/* Part of the stand-in server (StandInServer): the answers of the app's own API for the arena's food,
 * parking and step-donation jobs that depend on the request, computed from the stored documents:
 * a quote sums the prices of the ordered items from the stored menu or garage (with the menu's taxes
 * on the items that name them), a confirmed order joins the order history, a discount code is
 * looked up in the stored discounts, a donation joins the user's donations. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

final class ArenaRules {
    private static final String DISCOUNTS = "payments/foodbev/chaseHolder/discounts";
    /** The times of orders and passes, as the app parses them. */
    private static final java.time.format.DateTimeFormatter TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    private ArenaRules() {}

    static void register(StandInServer server) {
        server.on("POST", "restaurants/*/quote", ArenaRules::foodQuote);
        server.on("POST", "restaurants/*/confirm", ArenaRules::confirmFood);
        server.on("POST", "payments/*/apply/discount", ArenaRules::applyDiscount);
        server.on("POST", "parking/*/quote", ArenaRules::parkingQuote);
        server.on("POST", "parking/*/order", ArenaRules::parkingOrder);
        server.on("POST", "users/prideLocations/*/donate", ArenaRules::donate);
    }

    /**
     * The order's line items priced from the stored menu of the location, less a stored discount,
     * plus the menu's taxes (its "taxes": id, name, percentage): each on the items whose "taxes"
     * name its id, after their share of the discount.
     */
    private static StandInServer.Answer foodQuote(StandInServer.Request request, StandInServer server) throws IOException {
        String location = request.segment(1);
        JsonElement menu = server.getData("restaurants/" + location + "/menu");
        if (menu == null) return StandInServer.Answer.error(404, "No menu for location " + location);
        JsonObject body = request.json().getAsJsonObject();
        JsonArray lines = new JsonArray();
        BigDecimal subtotal = BigDecimal.ZERO;
        java.util.Map<String, BigDecimal> taxed = new java.util.LinkedHashMap<>();
        for (JsonElement item : array(body, "lineItems")) {
            String id = AppRules.string(item.getAsJsonObject(), "id");
            JsonObject menuItem = menuItem(menu, id);
            JsonObject variation = menuItem == null ? null : variation(menuItem, id);
            if (variation == null) return StandInServer.Answer.error(400, "Item " + id + " is not on the menu");
            int quantity = item.getAsJsonObject().get("quantity").getAsInt();
            BigDecimal amount = variation.get("amount").getAsBigDecimal().multiply(BigDecimal.valueOf(quantity));
            for (JsonElement tax : array(menuItem, "taxes")) taxed.merge(tax.getAsString(), amount, BigDecimal::add);
            JsonObject line = new JsonObject();
            line.addProperty("id", id);
            line.addProperty("name", AppRules.string(variation, "title"));
            line.addProperty("quantity", quantity);
            line.addProperty("amount", amount);
            lines.add(line);
            subtotal = subtotal.add(amount);
        }
        if (lines.size() == 0) return StandInServer.Answer.error(400, "The order has no items");
        JsonObject quote = new JsonObject();
        quote.addProperty("orderId", location + "-" + System.nanoTime());
        quote.addProperty("locationId", location);
        quote.addProperty("locationName", locationName(server, location));
        quote.add("lineItems", lines);
        JsonArray discounts = new JsonArray();
        BigDecimal discount = BigDecimal.ZERO;
        String discountId = AppRules.string(body, "discountId");
        if (discountId != null) {
            JsonObject stored = discount(server, "id", discountId);
            if (stored == null) return StandInServer.Answer.error(400, "Unknown discount " + discountId);
            discount = discountOf(stored, subtotal);
            JsonObject applied = stored.deepCopy();
            applied.addProperty("amount", discount);
            discounts.add(applied);
        }
        quote.add("discounts", discounts);
        JsonArray taxes = new JsonArray();
        BigDecimal taxAmount = BigDecimal.ZERO;
        for (JsonElement tax : array(menu.getAsJsonObject(), "taxes")) {
            BigDecimal base = taxed.get(AppRules.string(tax.getAsJsonObject(), "id"));
            if (base == null || subtotal.signum() == 0) continue;
            BigDecimal percentage = tax.getAsJsonObject().get("percentage").getAsBigDecimal();
            taxAmount = taxAmount.add(base.multiply(subtotal.subtract(discount)).multiply(percentage)
                    .divide(subtotal.multiply(BigDecimal.valueOf(100)), 10, RoundingMode.HALF_UP));
            taxes.add(tax);
        }
        taxAmount = taxAmount.setScale(2, RoundingMode.HALF_UP);
        quote.add("taxes", taxes);
        quote.addProperty("subtotalAmount", subtotal);
        quote.addProperty("discountAmount", discount);
        quote.addProperty("taxAmount", taxAmount);
        quote.addProperty("amount", subtotal.subtract(discount).add(taxAmount));
        quote.addProperty("status", "OPEN");
        server.putData("restaurants/" + location + "/quotes/" + quote.get("orderId").getAsString(), quote);
        return StandInServer.Answer.json(StandInServer.envelope(quote));
    }

    /** Pays a stored quote with a stored card: the order joins the order history and the home tray. */
    private static StandInServer.Answer confirmFood(StandInServer.Request request, StandInServer server) throws IOException {
        JsonObject body = request.json().getAsJsonObject();
        String location = request.segment(1);
        String orderId = AppRules.string(body, "orderId");
        JsonElement quote = server.getData("restaurants/" + location + "/quotes/" + orderId);
        if (quote == null) return StandInServer.Answer.error(404, "No quote " + orderId);
        if (body.get("amount") == null || body.get("amount").getAsBigDecimal().compareTo(quote.getAsJsonObject().get("amount").getAsBigDecimal()) != 0) {
            return StandInServer.Answer.error(400, "The amount does not match the quote");
        }
        JsonObject card = storedCard(server, "foodbev", AppRules.string(body, "cardId"));
        if (card == null) return StandInServer.Answer.error(400, "Card not found");
        JsonObject order = quote.getAsJsonObject().deepCopy();
        order.addProperty("status", "COMPLETED");
        order.addProperty("purchaseDate", TIME.format(java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC)));
        JsonObject payment = new JsonObject();
        payment.addProperty("type", AppRules.string(body, "wallet"));
        payment.addProperty("isFinalized", true);
        payment.add("amount", order.get("amount"));
        payment.add("details", data(card));
        JsonArray payments = new JsonArray();
        payments.add(payment);
        JsonObject purchase = new JsonObject();
        purchase.addProperty("id", orderId);
        purchase.addProperty("uniqueId", orderId);
        purchase.add("locationName", order.get("locationName"));
        purchase.add("customer", customer(server));
        purchase.add("order", data(order));
        purchase.add("payments", payments);
        append(server, "payments/foodbev/order/history", purchase);
        JsonElement tray = server.getData("home/tray");
        if (tray != null && tray.isJsonObject()) {
            JsonObject foodBev = tray.getAsJsonObject().getAsJsonObject("foodBev");
            if (foodBev == null) tray.getAsJsonObject().add("foodBev", foodBev = data(new JsonArray()));
            foodBev.getAsJsonArray("data").add(purchase);
            server.putData("home/tray", tray);
        }
        for (JsonElement applied : array(order, "discounts")) {
            JsonObject used = applied.getAsJsonObject().deepCopy();
            used.addProperty("date", order.get("purchaseDate").getAsString());
            used.addProperty("type", "foodbev");
            append(server, "payments/foodbev/discounts/history", used);
        }
        return StandInServer.Answer.json(StandInServer.envelope(purchase));
    }

    /** A discount code is valid when the stored discounts hold one of that name. */
    private static StandInServer.Answer applyDiscount(StandInServer.Request request, StandInServer server) throws IOException {
        String code = AppRules.string(request.json().getAsJsonObject(), "codeName");
        JsonObject discount = code == null ? null : discount(server, "name", code);
        if (discount == null) return StandInServer.Answer.error(400, "Invalid discount code");
        return StandInServer.Answer.json(StandInServer.envelope(discount));
    }

    /**
     * The stored garage's price for the time searched last, with the chosen add-ons, less a stored
     * discount named by the coupon code.
     */
    private static StandInServer.Answer parkingQuote(StandInServer.Request request, StandInServer server) throws IOException {
        String location = request.segment(1);
        JsonObject garage = null;
        JsonElement garages = server.getData("parking/garages");
        for (JsonElement stored : garages != null && garages.isJsonArray() ? garages.getAsJsonArray() : new JsonArray()) {
            if (location.equals(AppRules.string(stored.getAsJsonObject(), "locationId"))) garage = stored.getAsJsonObject();
        }
        if (garage == null) return StandInServer.Answer.error(404, "No garage " + location);
        StandInServer.Request search = null;
        for (StandInServer.Request received : server.received()) {
            if (received.method.equals("GET") && received.path.equals("parking/garages")) search = received;
        }
        if (search == null) return StandInServer.Answer.error(400, "No parking time searched");
        JsonObject body = request.json().getAsJsonObject();
        BigDecimal base = garage.get("price").getAsBigDecimal();
        JsonObject chosen = body.getAsJsonObject("addOns");
        for (JsonElement addOn : array(garage, "addOns")) {
            String option = chosen == null ? null : AppRules.string(chosen, AppRules.string(addOn.getAsJsonObject(), "key"));
            for (JsonElement offered : array(addOn.getAsJsonObject(), "options")) {
                if (option != null && option.equals(AppRules.string(offered.getAsJsonObject(), "id"))) base = base.add(offered.getAsJsonObject().get("price").getAsBigDecimal());
            }
        }
        BigDecimal discount = BigDecimal.ZERO;
        String coupon = AppRules.string(body, "coupon_code");
        if (coupon != null) {
            JsonObject stored = discount(server, "name", coupon);
            if (stored == null) return StandInServer.Answer.error(400, "Invalid discount code");
            discount = discountOf(stored, base);
        }
        JsonObject price = new JsonObject();
        price.addProperty("base", base);
        price.addProperty("discount", discount);
        price.addProperty("subtotal", base);
        price.addProperty("total", base.subtract(discount));
        JsonObject quote = new JsonObject();
        String orderId = location + "-" + System.nanoTime();
        quote.addProperty("quoteId", AppRules.string(body, "quoteId"));
        quote.addProperty("cardId", AppRules.string(body, "cardId"));
        quote.add("addOns", chosen);
        quote.add("price", price);
        quote.addProperty("orderId", orderId);
        JsonObject kept = quote.deepCopy();
        kept.add("garage", garage);
        kept.addProperty("startTime", isoTime(search.param("startDatetime")));
        kept.addProperty("endTime", isoTime(search.param("endDatetime")));
        server.putData("parking/" + location + "/quotes/" + orderId, kept);
        return StandInServer.Answer.json(StandInServer.envelope(quote));
    }

    /**
     * Books a stored quote with a stored card: the pass, numbered after the passes booked before it,
     * joins the parking history and the home tray.
     */
    private static StandInServer.Answer parkingOrder(StandInServer.Request request, StandInServer server) throws IOException {
        JsonObject body = request.json().getAsJsonObject();
        String orderId = AppRules.string(body, "orderId");
        JsonElement stored = server.getData("parking/" + request.segment(1) + "/quotes/" + orderId);
        if (stored == null) return StandInServer.Answer.error(404, "No quote " + orderId);
        JsonObject quote = stored.getAsJsonObject();
        BigDecimal total = quote.getAsJsonObject("price").get("total").getAsBigDecimal();
        if (body.get("finalPrice") == null || body.get("finalPrice").getAsBigDecimal().compareTo(total) != 0) {
            return StandInServer.Answer.error(400, "The price does not match the quote");
        }
        if (storedCard(server, "gsw", AppRules.string(body, "cardId")) == null) return StandInServer.Answer.error(400, "Card not found");
        JsonObject garage = quote.getAsJsonObject("garage");
        JsonObject price = new JsonObject();
        price.addProperty("paid", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        price.addProperty("total", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        JsonObject pass = new JsonObject();
        pass.addProperty("authorizationCode", orderId);
        pass.addProperty("cancellable", true);
        pass.add("startTime", quote.get("startTime"));
        pass.add("endTime", quote.get("endTime"));
        pass.addProperty("parkingPassWebUrl", "");
        pass.add("price", price);
        pass.addProperty("purchaseTime", TIME.format(java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC)));
        pass.add("garageName", garage.get("name"));
        pass.add("garageAddress", garage.get("address"));
        JsonElement booked = server.getData("parking/history/orders");
        pass.addProperty("parkwhizBookingId", 1 + (booked != null && booked.isJsonArray() ? booked.getAsJsonArray().size() : 0));
        pass.addProperty("status", "PURCHASED");
        append(server, "parking/history/orders", pass);
        JsonElement tray = server.getData("home/tray");
        if (tray != null && tray.isJsonObject()) {
            JsonObject passes = tray.getAsJsonObject().getAsJsonObject("parkingPass");
            if (passes == null) tray.getAsJsonObject().add("parkingPass", passes = data(new JsonArray()));
            passes.getAsJsonArray("data").add(pass);
            server.putData("home/tray", tray);
        }
        return StandInServer.Answer.json(StandInServer.envelope(pass));
    }

    /**
     * Steps given to a stored march location: each cause's steps join the user's donations and the
     * location's total.
     */
    private static StandInServer.Answer donate(StandInServer.Request request, StandInServer server) throws IOException {
        String id = request.segment(2);
        JsonElement locations = server.getData("utilities/prideLocations");
        JsonObject location = null;
        for (JsonElement stored : locations != null && locations.isJsonArray() ? locations.getAsJsonArray() : new JsonArray()) {
            if (id.equals(AppRules.string(stored.getAsJsonObject(), "prideLocationId"))) location = stored.getAsJsonObject();
        }
        if (location == null) return StandInServer.Answer.error(404, "No march location " + id);
        JsonObject body = request.json().getAsJsonObject();
        JsonArray donated = new JsonArray();
        for (JsonElement cause : array(body, "prideLocations")) {
            int steps = Integer.parseInt(AppRules.string(cause.getAsJsonObject(), "steps"));
            if (steps <= 0) return StandInServer.Answer.error(400, "No steps to donate");
            JsonObject donation = new JsonObject();
            donation.addProperty("prideLocationId", id);
            donation.add("name", location.get("name"));
            donation.addProperty("steps", steps);
            donation.add("causeId", cause.getAsJsonObject().get("causeId"));
            donation.add("distance", body.get("distance"));
            donation.add("zipCode", body.get("zipCode"));
            donation.addProperty("date", TIME.format(java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC)));
            append(server, "users/prideDonations", donation);
            location.addProperty("steps", location.get("steps").getAsBigDecimal().add(BigDecimal.valueOf(steps)));
            JsonObject answer = new JsonObject();
            answer.addProperty("locationID", id);
            answer.addProperty("steps", String.valueOf(steps));
            answer.add("causeID", cause.getAsJsonObject().get("causeId"));
            answer.add("distance", body.get("distance"));
            answer.add("zipCode", body.get("zipCode"));
            donated.add(answer);
        }
        server.putData("utilities/prideLocations", locations);
        return StandInServer.Answer.json(StandInServer.envelope(donated));
    }

    /** 2024-05-01T18:00:00-0700, as the app asks for garages, in the ISO form its passes carry. */
    private static String isoTime(String time) {
        return TIME.format(java.time.OffsetDateTime.parse(time, java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")));
    }

    // The stored documents

    /** The menu item that offers the variation of this id. */
    private static JsonObject menuItem(JsonElement menu, String id) {
        for (JsonElement category : array(menu.getAsJsonObject(), "categories")) {
            for (JsonElement item : array(category.getAsJsonObject(), "items")) {
                if (variation(item.getAsJsonObject(), id) != null) return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject variation(JsonObject item, String id) {
        for (JsonElement variation : array(item, "variations")) {
            if (id != null && id.equals(AppRules.string(variation.getAsJsonObject(), "id"))) return variation.getAsJsonObject();
        }
        return null;
    }

    /** The name of the arena location, from the stored details of the listed restaurants. */
    private static String locationName(StandInServer server, String location) throws IOException {
        JsonElement list = server.getData("restaurants");
        JsonObject restaurants = list != null && list.isJsonObject() ? list.getAsJsonObject().getAsJsonObject("restaurants") : null;
        if (restaurants == null) return null;
        for (JsonElement restaurant : array(restaurants, "data")) {
            JsonElement details = server.getData("restaurants/" + AppRules.string(restaurant.getAsJsonObject(), "businessId"));
            if (details == null) continue;
            for (JsonElement arena : array(details.getAsJsonObject(), "arenaLocations")) {
                JsonObject data = arena.getAsJsonObject().getAsJsonObject("data");
                if (data != null && location.equals(AppRules.string(data, "id"))) return AppRules.string(details.getAsJsonObject(), "title");
            }
        }
        return null;
    }

    private static JsonObject discount(StandInServer server, String field, String value) throws IOException {
        JsonElement discounts = server.getData(DISCOUNTS);
        if (discounts == null || !discounts.isJsonArray()) return null;
        for (JsonElement discount : discounts.getAsJsonArray()) {
            if (value.equalsIgnoreCase(AppRules.string(discount.getAsJsonObject(), field))) return discount.getAsJsonObject();
        }
        return null;
    }

    /** A percentage of the subtotal, or the stored amount of money, rounded to cents. */
    static BigDecimal discountOf(JsonObject discount, BigDecimal subtotal) {
        JsonObject money = discount.getAsJsonObject("amountMoney");
        BigDecimal amount = money != null && money.get("amount") != null ? money.get("amount").getAsBigDecimal()
                : subtotal.multiply(discount.get("percentage").getAsBigDecimal()).divide(BigDecimal.valueOf(100));
        return amount.min(subtotal).setScale(2, RoundingMode.HALF_UP);
    }

    private static JsonObject storedCard(StandInServer server, String type, String id) throws IOException {
        JsonElement cards = server.getData("users/payment/" + type + "/cards");
        if (id == null || cards == null || !cards.isJsonArray()) return null;
        for (JsonElement card : cards.getAsJsonArray()) {
            if (id.equals(AppRules.string(card.getAsJsonObject(), "id"))) return card.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject customer(StandInServer server) throws IOException {
        JsonElement user = server.getData("users");
        JsonObject customer = new JsonObject();
        if (user != null && user.isJsonObject()) {
            for (String field : new String[] {"userId", "firstName", "lastName", "email"}) {
                customer.add(field, user.getAsJsonObject().get(field));
            }
        }
        return customer;
    }

    /** Adds an entry to the list stored in the envelope at this path, starting the list if none is. */
    private static void append(StandInServer server, String path, JsonElement entry) throws IOException {
        JsonElement list = server.getData(path);
        JsonArray entries = list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
        entries.add(entry);
        server.putData(path, entries);
    }

    /** The nested {"data":…} that the app's documents wrap their parts in. */
    private static JsonObject data(JsonElement value) {
        JsonObject wrapped = new JsonObject();
        wrapped.add("data", value);
        return wrapped;
    }

    private static JsonArray array(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }
}
