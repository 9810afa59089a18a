// Stand-in for the shop's backend, which can't be had: a small HTTP server (the JDK's
// com.sun.net.httpserver) answering every request of app.api.ApiService (multipart form POSTs; the
// guest side under /guest/) over an in-memory store seeded from stubs/backend/seed.json.
// No SMS can be sent: OTP codes come back in the sign-up answer and are printed to the log.
// It also opens the card payment's checkout (paymentCheckout, a form POST), as the shop's server does.
// Start: ShopBackend.start(0) (tests, free port), or main [port] (default 8080, as base_url says).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class ShopBackend {
    private final HttpServer server;
    private final JsonObject seed;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, Map<Integer, Double>> carts = new HashMap<>();   // "u<id>" / "g<token>"
    private final Map<String, Integer> guestBranches = new HashMap<>();
    private final Map<Integer, Set<Integer>> favourites = new HashMap<>();
    private final Map<Integer, List<JsonObject>> locations = new HashMap<>();
    private final List<JsonObject> invoices = new ArrayList<>();
    private final List<JsonObject> branchInvoices = new ArrayList<>();
    private final Random random = new Random();
    private int nextId = 100;

    private ShopBackend(int port) throws IOException {
        seed = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/seed.json"))).getAsJsonObject();
        for (JsonElement u : seed.getAsJsonArray("users")) users.add(newUser(u.getAsJsonObject()));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ShopBackend start(int port) throws IOException {
        return new ShopBackend(port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Shop backend stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        if (path.matches("(en|ar)/front-end/(aboutUs|contact_us)")) {
            sitePage(ex, path.substring(0, 2), path.endsWith("aboutUs"));
            return;
        }
        boolean guest = path.startsWith("guest/");
        Map<String, String> f = parseMultipart(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
        JsonObject answer;
        synchronized (this) {
            answer = answer(guest ? path.substring(6) : path, guest, f);
        }
        byte[] body = (answer == null ? "{\"msg\":\"no such request\"}" : new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
        send(ex, answer == null ? 404 : 200, "application/json; charset=utf-8", body);
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** The shop site's about and contact pages in the asked language: the shop's name, then its text or its branches and where they are. */
    private void sitePage(HttpExchange ex, String lang, boolean about) throws IOException {
        JsonObject shop = seed.getAsJsonObject("shop");
        StringBuilder html = new StringBuilder("<html><body><h1>").append(shop.get("name_" + lang).getAsString()).append("</h1>");
        if (about) {
            html.append("<p>").append(shop.get("about_" + lang).getAsString()).append("</p>");
        } else {
            for (JsonElement b : seed.getAsJsonArray("branches")) {
                JsonObject branch = b.getAsJsonObject();
                html.append("<p><a href=\"").append(branch.get("location_url").getAsString()).append("\">")
                        .append(branch.get("name_" + lang).getAsString()).append("</a></p>");
            }
        }
        send(ex, 200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Text parts by name; a file part gives its file name. */
    static Map<String, String> parseMultipart(String contentType, byte[] body) {
        Map<String, String> fields = new HashMap<>();
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {   // the card payment's request
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        if (contentType == null || !contentType.contains("boundary=")) return fields;
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String name = attribute(headers, "name");
            if (name == null) continue;
            String file = attribute(headers, "filename");
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            fields.put(name, file != null ? file : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private JsonObject answer(String path, boolean guest, Map<String, String> f) {
        JsonObject user = findUser("id", f.get("user_id"));
        switch (path) {
            case "userSignUp": return signUp(f);
            case "userSignUpProvider": return signUpProvider(f);
            case "userLogin": {
                JsonObject u = findUser("email", f.get("email"));
                if (u == null) u = findUser("phone", f.get("email"));
                if (u == null || !str(u, "password").equals(f.get("password"))) return fail("Wrong email or password");
                u.addProperty("device_id", f.getOrDefault("device_id", ""));
                if (str(u, "otp_is_verified").equals("0")) newOtp(u);   // the app then asks for the code
                return withUser(ok("Logged in"), u);
            }
            case "sendOtpCode": {
                if (user == null) return fail("Unknown user");
                if (!str(user, "otp_code").equals(f.get("otp_code"))) return fail("Wrong code");
                user.addProperty("otp_is_verified", "1");
                return ok("Phone number verified");
            }
            case "resendOtpCode":
            case "forgotPassword": {
                String who = f.containsKey("phone") ? f.get("phone") : f.get("email");
                JsonObject u = findUser("phone", who);
                if (u == null) u = findUser("email", who);
                if (u == null) return fail("No account with " + who);
                newOtp(u);
                return ok("A code has been sent");
            }
            case "resetPassword": {
                JsonObject u = findUser("phone", f.get("email"));
                if (u == null) u = findUser("email", f.get("email"));
                if (u == null) return fail("No account with " + f.get("email"));
                if (!str(u, "otp_code").equals(f.get("otp_code"))) return fail("Wrong code");
                if (!f.getOrDefault("password", "").equals(f.get("password_confirmation"))) return fail("Passwords do not match");
                u.addProperty("password", f.get("password"));
                return ok("Password changed");
            }
            case "getBranches": return list(ok(""), "branches", seed.getAsJsonArray("branches"));
            case "getCategories": return list(ok(""), "categories", seed.getAsJsonArray("categories"));
            case "getSlider": return list(ok(""), "sliders", seed.getAsJsonArray("sliders"));
            case "getProducts": return list(ok(""), "items", products(user, null));
            case "getProductsOnSale": return list(ok(""), "items", products(user, p -> num(p, "on_sale") == 1));
            case "getRelatedProducts": {
                JsonObject product = product(f.get("product_id"));
                if (product == null) return fail("No such product");
                return list(ok(""), "items", products(user, p -> p.get("category_id").equals(product.get("category_id")) && p != product));
            }
            case "productSearch": {
                String q = f.getOrDefault("query", "").toLowerCase();
                JsonArray found = products(user, p ->
                        str(p, "item_name_en").toLowerCase().contains(q) || str(p, "item_name_ar").contains(q));
                return found.size() == 0 ? fail("No products found") : list(ok(""), "search_items", found);
            }
            case "getProductsCategories": {
                JsonArray sections = new JsonArray();
                for (JsonElement c : seed.getAsJsonArray("categories")) {
                    JsonObject cat = c.getAsJsonObject(), s = cat.deepCopy();
                    s.remove("id");
                    s.add("category_id", cat.get("id"));
                    s.addProperty("status", 1);
                    s.add("items", products(user, p -> p.get("category_id").equals(cat.get("id"))));
                    sections.add(s);
                }
                return list(ok(""), "categories_with_items", sections);
            }
            case "updateUserBranches": {
                if (findIn(seed.getAsJsonArray("branches"), "id", f.get("branch_id")) == null) return fail("No such branch");
                int branch = Integer.parseInt(f.get("branch_id"));
                Map<Integer, Double> cart = cart(guest, user, f);   // a cart's items are one branch's: it must be emptied first
                int current = guest ? guestBranches.getOrDefault(f.get("api_token"), 0) : user == null ? 0 : num(user, "user_branch_id");
                if (cart != null && !cart.isEmpty() && branch != current) return fail("Empty the cart to change the branch");
                if (guest) {
                    guestBranches.put(f.get("api_token"), branch);
                    JsonObject g = newUser(new JsonObject());
                    g.addProperty("id", 0);
                    g.addProperty("user_branch_id", branch);
                    return withUser(ok("Branch changed"), g);
                }
                if (user == null) return fail("Unknown user");
                user.addProperty("user_branch_id", branch);
                return withUser(ok("Branch changed"), user);
            }
            case "addToCart":
            case "updateCart": {
                JsonObject product = product(f.get("product_id"));
                if (product == null) return fail("No such product");
                Map<Integer, Double> cart = cart(guest, user, f);
                if (cart == null) return fail("Unknown user");
                double qty = Double.parseDouble(f.get("quantity"));
                if (path.equals("addToCart")) qty += cart.getOrDefault(num(product, "id"), 0.0);
                if (qty <= 0) cart.remove(num(product, "id"));
                else cart.put(num(product, "id"), qty);
                return ok(path.equals("addToCart") ? "Added to the cart" : "Cart updated");
            }
            case "deleteFromCart": {
                Map<Integer, Double> cart = cart(guest, user, f);
                if (cart == null || cart.remove(toInt(f.get("product_id"))) == null) return fail("Not in the cart");
                return ok("Removed from the cart");
            }
            case "getCart": return cartAnswer(cart(guest, user, f), "2".equals(f.get("receipt_status")));
            case "checkPromoCode": {
                JsonObject promo = findIn(seed.getAsJsonArray("promo_codes"), "code", f.get("promo_code"));
                if (promo == null) return fail("Unknown promo code");
                double subTotal = subTotal(cart(false, user, f));
                double discount = discount(promo, subTotal);
                JsonObject data = new JsonObject();
                data.addProperty("total_price", subTotal - discount);
                data.addProperty("tax", num(seed, "tax_percent"));
                data.addProperty("promo_amount", discount);
                data.addProperty("total_price_tax", withTax(subTotal - discount));
                data.addProperty("promo_type", str(promo, "promo_type"));
                JsonObject a = ok("Promo code applied");
                a.add("promo_data", data);
                return a;
            }
            case "cartCheckout": return checkout(user, f);
            case "paymentCheckout": {   // a checkout id for the card payment of the user's cart
                if (user == null) return fail("Log in to order");
                if (cart(false, user, f).isEmpty()) return fail("The cart is empty");
                JsonObject a = ok("");
                a.addProperty("id", java.util.UUID.randomUUID().toString());
                return a;
            }
            case "getInvoices": {
                JsonArray mine = new JsonArray();
                for (JsonObject i : invoices) if (user != null && i.get("user_id").equals(user.get("id"))) mine.add(i);
                return list(ok(""), "invoices", mine);
            }
            case "getBranchInvoices": {
                JsonObject a = new JsonObject();
                boolean admin = user != null && "branch_admin".equals(str(user, "user_type"));
                JsonArray data = new JsonArray();
                for (JsonObject i : branchInvoices) if (admin && i.get("branch_id").getAsInt() == num(user, "user_branch_id")) data.add(i);
                a.addProperty("success", admin);
                a.add("data", data);
                return a;
            }
            case "getFavourite": {
                if (user == null) return fail("Log in to keep favourites");
                Set<Integer> fav = favourites.getOrDefault(num(user, "id"), Set.of());
                return list(ok(""), "user_favorites", products(user, p -> fav.contains(num(p, "id"))));
            }
            case "addToFavourite": {
                if (user == null) return fail("Log in to keep favourites");
                JsonObject product = product(f.get("product_id"));
                if (product == null) return fail("No such product");
                favourites.computeIfAbsent(num(user, "id"), k -> new LinkedHashSet<>()).add(num(product, "id"));
                JsonObject a = ok("Added to favourites");
                a.addProperty("favorite_id", String.valueOf(num(product, "id")));   // a favourite is known by its product
                return a;
            }
            case "removeFavourite": {
                if (user == null || !favourites.getOrDefault(num(user, "id"), new LinkedHashSet<>()).remove(toInt(f.get("favorite_id"))))
                    return fail("Not a favourite");
                return ok("Removed from favourites");
            }
            case "getUserLocations": {
                if (user == null) return fail("Unknown user");
                JsonArray all = new JsonArray();
                locations.getOrDefault(num(user, "id"), List.of()).forEach(all::add);
                return list(ok(""), "user_locations", all);
            }
            case "addUserLocation":
            case "updateUserLocation": {
                if (user == null) return fail("Unknown user");
                List<JsonObject> mine = locations.computeIfAbsent(num(user, "id"), k -> new ArrayList<>());
                JsonObject loc = path.equals("addUserLocation") ? new JsonObject() : findIn(mine, "id", f.get("location_id"));
                if (loc == null) return fail("No such address");
                if (path.equals("addUserLocation")) {
                    loc.addProperty("id", nextId++);
                    mine.add(loc);
                }
                for (String k : new String[]{"title", "city", "area", "street", "building_number", "apartment_number", "latitude", "longitude"})
                    loc.addProperty(k, f.getOrDefault(k, ""));
                return ok("Address saved");
            }
            case "deleteUserLocation": {
                for (List<JsonObject> mine : locations.values())
                    if (mine.removeIf(l -> l.get("id").getAsString().equals(f.get("location_id")))) return ok("Address deleted");
                return fail("No such address");
            }
            case "addPhoneNumber": {
                if (user == null) return fail("Unknown user");
                if (findUser("phone", f.get("phone")) != null) return fail("This phone number is taken");
                user.addProperty("phone", f.get("phone"));
                return ok("Phone number saved");
            }
            case "getUserInfo": {
                if (user == null) return fail("Unknown user");
                JsonObject a = ok("");
                a.add("user_profile", visible(user));
                return a;
            }
            case "editUserProfile": {
                if (user == null) return fail("Unknown user");
                String password = f.getOrDefault("password", "");
                if (!password.equals(f.getOrDefault("password_confirmation", ""))) return fail("Passwords do not match");
                if (!password.isEmpty()) user.addProperty("password", password);
                for (String k : new String[]{"email", "phone", "name", "birth_date", "gender"})
                    if (f.containsKey(k)) user.addProperty(k, f.get(k));
                return ok("Profile saved");
            }
            default: return null;
        }
    }

    private JsonObject signUp(Map<String, String> f) {
        for (String k : new String[]{"email", "password", "phone", "name"})
            if (f.getOrDefault(k, "").isEmpty()) return fail(k + " is required");
        if (!f.get("password").equals(f.get("password_confirmation"))) return fail("Passwords do not match");
        if (findUser("email", f.get("email")) != null || findUser("phone", f.get("phone")) != null)
            return fail("An account with this email or phone exists");
        JsonObject u = new JsonObject();
        for (String k : new String[]{"email", "password", "phone", "name", "device_id", "birth_date", "provider"}) u.addProperty(k, f.getOrDefault(k, ""));
        u.addProperty("image", f.getOrDefault("image", ""));
        u.addProperty("provider_status", toInt(f.get("provider_status")));
        u = newUser(u);
        users.add(u);
        newOtp(u);
        return withUser(ok("Registered: enter the code sent to " + f.get("phone")), u);
    }

    private JsonObject signUpProvider(Map<String, String> f) {
        JsonObject u = findUser("email", f.get("email"));
        if (u == null) {
            u = new JsonObject();
            for (String k : new String[]{"email", "name", "device_id", "provider"}) u.addProperty(k, f.getOrDefault(k, ""));
            u.addProperty("image", f.getOrDefault("image_url", ""));
            u.addProperty("provider_status", toInt(f.get("provider_status")));
            u.addProperty("otp_is_verified", "1");
            u = newUser(u);
            users.add(u);
        }
        return withUser(ok("Welcome " + str(u, "name")), u);
    }

    private JsonObject checkout(JsonObject user, Map<String, String> f) {
        if (user == null) return fail("Log in to order");
        Map<Integer, Double> cart = cart(false, user, f);
        if (cart.isEmpty()) return fail("The cart is empty");
        if (num(user, "user_branch_id") == 0) return fail("Choose a branch first");
        if (str(user, "phone").isEmpty()) return fail("Add your phone number to order");
        boolean delivery = "2".equals(f.get("receipt_status"));
        JsonObject loc = delivery ? findIn(locations.getOrDefault(num(user, "id"), List.of()), "id", f.get("location_id")) : new JsonObject();
        if (loc == null) return fail("Choose a delivery address");
        JsonObject promo = null;
        if (!f.getOrDefault("promo_code", "").isEmpty()) {
            promo = findIn(seed.getAsJsonArray("promo_codes"), "code", f.get("promo_code"));
            if (promo == null) return fail("Unknown promo code");
        }
        int saleId = nextId++;
        String now = LocalDateTime.now().withNano(0).toString();
        double subTotal = subTotal(cart), discount = promo == null ? 0 : discount(promo, subTotal);
        double fees = delivery ? num(seed, "delivery_fees") : 0, total = withTax(subTotal - discount) + fees;
        JsonArray saleOps = new JsonArray(), cartOps = new JsonArray();
        for (Map.Entry<Integer, Double> line : cart.entrySet()) {
            JsonObject p = product(String.valueOf(line.getKey()));
            double price = price(p) * line.getValue();
            JsonObject op = new JsonObject();
            op.addProperty("sale_id", saleId);
            op.addProperty("item_id", line.getKey());
            op.addProperty("item_quantity", line.getValue());
            op.addProperty("item_image", str(p, "item_image"));
            op.addProperty("total_price", price);
            op.addProperty("total_price_tax", withTax(price));
            saleOps.add(op);
            JsonObject adminOp = op.deepCopy();
            adminOp.addProperty("id", nextId++);
            adminOp.addProperty("name", str(p, "item_name_ar"));
            adminOp.addProperty("created_at", now);
            adminOp.addProperty("updated_at", now);
            cartOps.add(adminOp);
        }
        JsonObject inv = new JsonObject();
        inv.addProperty("sale_id", saleId);
        inv.add("user_id", user.get("id"));
        inv.addProperty("inVodate", now);
        for (String k : new String[]{"city", "area", "street"}) inv.addProperty(k, loc.has(k) ? str(loc, k) : "");
        inv.addProperty("item_count", cart.size());
        inv.addProperty("payment_status", toInt(f.get("payment_status")));
        inv.addProperty("reciept_status", toInt(f.get("receipt_status")));
        inv.addProperty("delivery_fees", fees);
        inv.addProperty("total_price_tax", total);
        inv.add("sale_operations", saleOps);
        if (delivery) {   // a delivery order books its delivery; no captain is assigned yet
            JsonObject tracking = new JsonObject();
            tracking.addProperty("status", "PENDING");
            inv.add("delivery_tracking", tracking);
        }
        invoices.add(inv);
        JsonObject b = new JsonObject();
        b.addProperty("id", saleId);
        b.addProperty("user_id", str(user, "id"));
        b.addProperty("branch_id", String.valueOf(num(user, "user_branch_id")));
        b.addProperty("name", str(user, "name"));
        b.addProperty("location_id", delivery ? f.get("location_id") : "");
        b.addProperty("careem_id", "");
        b.addProperty("careem_tracking_url", "");
        b.addProperty("promo_id", promo == null ? "" : str(promo, "code"));
        b.addProperty("item_count", String.valueOf(cart.size()));
        b.addProperty("total_price", subTotal);
        b.addProperty("total_price_tax", total);
        b.addProperty("discount", discount);
        b.addProperty("status", 0.0);
        b.add("payment_status", inv.get("payment_status"));
        b.add("reciept_status", inv.get("reciept_status"));
        b.addProperty("delivery_fees", fees);
        b.addProperty("delivery_status", delivery ? "PENDING" : "");
        b.addProperty("created_at", now);
        b.addProperty("updated_at", now);
        b.add("cart_operations", cartOps);
        branchInvoices.add(b);
        cart.clear();
        return ok("Order " + saleId + " placed");
    }

    private JsonObject cartAnswer(Map<Integer, Double> cart, boolean delivery) {
        if (cart == null) return fail("Unknown user");
        JsonArray lines = new JsonArray();
        for (Map.Entry<Integer, Double> line : cart.entrySet()) {
            JsonObject p = product(String.valueOf(line.getKey()));
            JsonObject c = findIn(seed.getAsJsonArray("categories"), "id", p.get("category_id").getAsString());
            JsonObject l = new JsonObject();
            l.addProperty("id", line.getKey());
            l.addProperty("item_id", line.getKey());
            for (String k : new String[]{"item_name_ar", "item_name_en", "item_image"}) l.add(k, p.get(k));
            l.add("category_name_ar", c.get("category_name_ar"));
            l.add("category_name_en", c.get("category_name_en"));
            l.addProperty("sale_price", price(p));
            l.addProperty("sale_quantity", line.getValue());
            l.addProperty("total_price", price(p) * line.getValue());
            l.add("unit_type", p.get("unit_type"));
            lines.add(l);
        }
        JsonObject a = list(ok(""), "user_cart", lines);
        a.addProperty("sub_total", String.valueOf(subTotal(cart)));
        a.addProperty("delivery_fees", String.valueOf(delivery ? num(seed, "delivery_fees") : 0));
        return a;
    }

    private Map<Integer, Double> cart(boolean guest, JsonObject user, Map<String, String> f) {
        if (!guest && user == null) return null;
        return carts.computeIfAbsent(guest ? "g" + f.get("api_token") : "u" + str(user, "id"), k -> new LinkedHashMap<>());
    }

    private double subTotal(Map<Integer, Double> cart) {
        double sum = 0;
        if (cart != null) for (Map.Entry<Integer, Double> l : cart.entrySet()) sum += price(product(String.valueOf(l.getKey()))) * l.getValue();
        return sum;
    }

    private static double price(JsonObject p) {
        return (num(p, "on_sale") == 1 ? p.get("item_on_sale_price") : p.get("item_price")).getAsDouble();
    }

    private static double discount(JsonObject promo, double subTotal) {
        double amount = promo.get("amount").getAsDouble();
        return Math.min(subTotal, "percent".equals(str(promo, "promo_type")) ? subTotal * amount / 100 : amount);
    }

    private double withTax(double amount) {
        return amount * (100 + num(seed, "tax_percent")) / 100;
    }

    /** The products that pass (all if test is null), as this user sees them (favourites marked). */
    private JsonArray products(JsonObject user, java.util.function.Predicate<JsonObject> test) {
        Set<Integer> fav = user == null ? Set.of() : favourites.getOrDefault(num(user, "id"), Set.of());
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (test != null && !test.test(p)) continue;
            JsonObject view = p.deepCopy();
            boolean liked = fav.contains(num(p, "id"));
            view.addProperty("favorite_id", liked ? num(p, "id") : 0);
            view.addProperty("favorite_status", liked ? 1 : 0);
            out.add(view);
        }
        return out;
    }

    private JsonObject product(String id) {
        return findIn(seed.getAsJsonArray("products"), "id", id);
    }

    private JsonObject findUser(String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject u : users) if (str(u, key).equalsIgnoreCase(value)) return u;
        return null;
    }

    private static JsonObject findIn(Iterable<? extends JsonElement> items, String key, String value) {
        for (JsonElement e : items) if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** Fills the fields a User carries that u lacks. */
    private JsonObject newUser(JsonObject u) {
        if (!u.has("id")) u.addProperty("id", nextId++);
        if (!u.has("user_name")) u.addProperty("user_name", str(u, "name"));
        String now = LocalDateTime.now().withNano(0).toString();
        for (String k : new String[]{"device_id", "name", "user_name", "email", "phone", "user_status", "email_verified_at",
                "password_fake", "provider", "birth_date", "image", "deleted_at", "otp_code", "password"})
            if (!u.has(k)) u.addProperty(k, "");   // a gender nobody gave stays absent (null), as sign-up sends none
        if (!u.has("user_type")) u.addProperty("user_type", "customer");
        if (!u.has("otp_is_verified")) u.addProperty("otp_is_verified", "0");
        for (String k : new String[]{"user_branch_id", "provider_status", "update_status"}) if (!u.has(k)) u.addProperty(k, 0);
        u.addProperty("created_at", now);
        u.addProperty("updated_at", now);
        return u;
    }

    private void newOtp(JsonObject u) {
        u.addProperty("otp_code", String.format("%06d", random.nextInt(1_000_000)));
        System.out.println("[shop backend] OTP for " + str(u, "phone") + " / " + str(u, "email") + ": " + str(u, "otp_code"));
    }

    private static JsonObject visible(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        return v;
    }

    private static JsonObject withUser(JsonObject answer, JsonObject u) {
        answer.add("user", visible(u));
        return answer;
    }

    private static JsonObject list(JsonObject answer, String key, JsonArray items) {
        answer.add(key, items);
        return answer;
    }

    private static JsonObject ok(String msg) {
        return status(true, msg);
    }

    private static JsonObject fail(String msg) {
        return status(false, msg);
    }

    private static JsonObject status(boolean ok, String msg) {
        JsonObject a = new JsonObject();
        a.addProperty("status", ok);
        a.addProperty("errNum", ok ? "0" : "1");
        a.addProperty("msg", msg);
        return a;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
