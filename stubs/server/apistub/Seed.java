// Stand-in for the app's API server, which can't be had here: builds a fresh State from the one data
// file beside it, seed.json (categories, countries, prices, request types, pages, accounts, bank
// accounts, past requests and alerts). Times in the seed are relative ("days_ago"), so the data is
// always recent. Past requests go through the same changes as live ones, so their events and alerts
// look the same.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class Seed {
    private Seed() {
    }

    /** The state being built on this thread (the shared changes write to it). */
    static final ThreadLocal<State> BUILDING = new ThreadLocal<>();

    private static JsonObject cached;

    static State load() {
        JsonObject root = read();
        State st = new State();
        BUILDING.set(st);
        try {
            build(st, root);
        } finally {
            BUILDING.remove();
        }
        return st;
    }

    /** seed.json next to this class on the class path. */
    private static synchronized JsonObject read() {
        if (cached != null) return cached;
        try (InputStream in = Seed.class.getResourceAsStream("seed.json")) {
            cached = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return cached;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void build(State st, JsonObject root) {
        long now = State.now();
        st.storeVersion = str(root, "store_version", st.storeVersion);
        st.adminFeePercent = (int) num(root, "admin_fee_percent", st.adminFeePercent);
        st.videoTimeLimit = str(root, "video_time_limit", st.videoTimeLimit);
        st.videoTimeLimitMin = str(root, "video_time_limit_min", st.videoTimeLimitMin);

        for (JsonElement e : arr(root, "categories")) {
            JsonObject o = e.getAsJsonObject();
            State.Category c = new State.Category();
            c.id = (int) num(o, "id", 0);
            c.name = str(o, "name", "");
            c.nameAr = str(o, "name_ar", "");
            for (JsonElement se : arr(o, "subcategories")) {
                JsonObject so = se.getAsJsonObject();
                State.SubCategory sc = new State.SubCategory();
                sc.id = (int) num(so, "id", 0);
                sc.name = str(so, "name", "");
                sc.nameAr = str(so, "name_ar", "");
                sc.description = str(so, "description", "");
                sc.descriptionAr = str(so, "description_ar", "");
                sc.banner = picture(st, str(so, "banner", ""));
                c.subcategories.add(sc);
            }
            st.categories.add(c);
        }
        for (JsonElement e : arr(root, "countries")) {
            JsonObject o = e.getAsJsonObject();
            State.Country c = new State.Country();
            c.id = (int) num(o, "id", 0);
            c.name = str(o, "name", "");
            c.nameAr = str(o, "name_ar", "");
            c.nationality = str(o, "nationality", "");
            c.nationalityAr = str(o, "nationality_ar", "");
            c.phoneCode = str(o, "phone_code", "");
            c.flag = picture(st, str(o, "flag", ""));
            st.countries.add(c);
        }
        for (JsonElement e : arr(root, "prices")) {
            JsonObject o = e.getAsJsonObject();
            State.Price p = new State.Price();
            p.id = (int) num(o, "id", 0);
            p.amount = str(o, "amount", "");
            st.prices.add(p);
        }
        for (JsonElement e : arr(root, "request_types")) {
            JsonObject o = e.getAsJsonObject();
            State.RequestType t = new State.RequestType();
            t.id = (int) num(o, "id", 0);
            t.name = str(o, "name", "");
            t.nameAr = str(o, "name_ar", "");
            st.requestTypes.add(t);
        }
        if (root.has("pages")) {
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("pages").entrySet()) {
                JsonObject o = e.getValue().getAsJsonObject();
                State.Page p = new State.Page();
                p.title = str(o, "title", "");
                p.content = str(o, "content", "");
                p.titleAr = str(o, "title_ar", "");
                p.contentAr = str(o, "content_ar", "");
                st.pages.put(e.getKey(), p);
            }
        }
        int maxUser = 0;
        for (JsonElement e : arr(root, "users")) {
            JsonObject o = e.getAsJsonObject();
            State.User u = new State.User();
            u.id = (int) num(o, "id", 0);
            maxUser = Math.max(maxUser, u.id);
            u.type = str(o, "type", "customer");
            u.email = str(o, "email", "");
            u.password = str(o, "password", "");
            u.firstname = str(o, "firstname", "");
            u.lastname = str(o, "lastname", "");
            u.language = str(o, "language", "en");
            u.profileImg = picture(st, str(o, "profile_img", ""));
            u.gender = str(o, "gender", "");
            u.dob = str(o, "dob", "");
            u.telephone = str(o, "telephone", "");
            u.dialingCodeId = (int) num(o, "dialing_code_id", 0);
            u.nationalityId = (int) num(o, "nationality_id", 0);
            for (JsonElement p : arr(o, "preferences")) u.preferences.add(p.getAsString());
            u.profileCompleted = o.has("profile_completed") && o.get("profile_completed").getAsBoolean();
            u.referralCode = str(o, "referral_code", "");
            u.title = str(o, "title", "");
            u.description = str(o, "description", "");
            u.priceId = (int) num(o, "price_id", 0);
            for (JsonElement c : arr(o, "categories")) u.categories.add(c.getAsInt());
            u.profileVideo = video(st, str(o, "profile_video", ""));
            if (o.has("social")) {
                for (Map.Entry<String, JsonElement> s : o.getAsJsonObject("social").entrySet()) u.social.put(s.getKey(), s.getValue().getAsString());
            }
            for (JsonElement b : arr(o, "best_videos")) {
                JsonObject bo = b.getAsJsonObject();
                State.Video v = new State.Video();
                v.id = st.nextUploadId++;
                v.path = video(st, str(bo, "path", ""));
                v.thumbnail = Views.thumbnailFor(v.path);
                v.duration = str(bo, "duration", "0.30");
                v.videoFor = str(bo, "video_for", "");
                v.created = ago(now, num(bo, "days_ago", 30));
                u.bestVideos.add(v);
            }
            st.users.put(u.id, u);
        }
        st.nextUserId = Math.max(st.nextUserId, maxUser + 1);
        for (JsonElement e : arr(root, "bank_accounts")) {
            JsonObject o = e.getAsJsonObject();
            State.BankAccount b = new State.BankAccount();
            b.id = st.nextBankId++;
            b.celebrityId = (int) num(o, "celebrity_id", 0);
            b.bankName = str(o, "bank_name", "");
            b.accountName = str(o, "account_name", "");
            b.accountNumber = str(o, "account_number", "");
            b.iban = str(o, "iban", "");
            b.swiftCode = str(o, "swift_code", "");
            b.bankCountryId = (int) num(o, "bank_country_id", 0);
            b.sortCode = str(o, "sort_code", "");
            st.bankAccounts.put(b.celebrityId, b);
        }
        for (JsonElement e : arr(root, "requests")) seedRequest(st, e.getAsJsonObject(), now);
        for (JsonElement e : arr(root, "visits")) {
            JsonObject o = e.getAsJsonObject();
            State.Visit v = new State.Visit();
            v.celebrityId = (int) num(o, "celebrity_id", 0);
            v.time = ago(now, num(o, "days_ago", 0));
            st.profileVisits.add(v);
        }
        for (JsonElement e : arr(root, "alerts")) {
            JsonObject o = e.getAsJsonObject();
            int before = st.alerts.size();
            Views.alert((int) num(o, "user_id", 0), str(o, "type", ""), str(o, "message", ""), "", "");
            stamp(st, before, ago(now, num(o, "days_ago", 0)), o.has("read") && o.get("read").getAsBoolean());
        }
    }

    /** A past request, replayed through the same changes as a live one. */
    private static void seedRequest(State st, JsonObject o, long now) {
        State.User customer = st.users.get((int) num(o, "customer_id", 0));
        State.User celeb = st.users.get((int) num(o, "celebrity_id", 0));
        if (customer == null || celeb == null) throw new IllegalStateException("seed request names an unknown account: " + o);
        boolean read = !o.has("alerts_read") || o.get("alerts_read").getAsBoolean();
        long created = ago(now, num(o, "days_ago", 1));
        int before = st.alerts.size();
        State.VideoRequest r = RequestApi.create(customer, celeb, str(o, "name", customer.firstname), str(o, "their_name", ""),
                str(o, "instructions", ""), str(o, "request_type", ""), str(o, "cost", ""), (int) num(o, "payment_type", 1),
                o.has("video_public") && o.get("video_public").getAsBoolean(), created);
        stamp(st, before, created, read);
        String status = str(o, "status", "pending");
        long done = ago(now, num(o, "done_days_ago", 0));
        before = st.alerts.size();
        if (status.equals("accepted")) {
            RequestApi.accept(r, done);
        } else if (status.equals("complete")) {
            RequestApi.accept(r, done);
            RequestApi.complete(r, video(st, str(o, "video", "files/seed/video_" + r.id + ".mp4")), str(o, "video_duration", "0.30"), done);
            if (o.has("liked") && o.get("liked").getAsBoolean()) RequestApi.like(r, true, done);
            if (o.has("reaction")) RequestApi.react(r, str(o, "reaction", ""), done);
        } else if (status.equals("declined")) {
            RequestApi.decline(r, str(o, "reason", ""), done);
        } else if (status.equals("cancelled")) {
            RequestApi.cancel(r, celeb.id, done);
        }
        stamp(st, before, done, read);
    }

    /** Alerts made since index 'from' get the seed's time and read flag. */
    private static void stamp(State st, int from, long when, boolean read) {
        for (int i = from; i < st.alerts.size(); i++) {
            st.alerts.get(i).created = when;
            st.alerts.get(i).read = read;
        }
    }

    /** Registers a seed picture ("files/seed/x.png") as a generated PNG; returns the path. */
    private static String picture(State st, String path) {
        if (path.isEmpty() || path.startsWith("http")) return path;
        if (!st.files.containsKey(path)) {
            boolean flag = path.contains("flag_");
            Views.putFile(path, "image/png", path.substring(path.lastIndexOf('/') + 1), Png.picture(path, flag ? 96 : 200, flag));
        }
        return path;
    }

    /** Registers a seed video as a placeholder file; returns the path. */
    private static String video(State st, String path) {
        if (path.isEmpty() || path.startsWith("http")) return path;
        if (!st.files.containsKey(path)) {
            Views.putFile(path, "video/mp4", path.substring(path.lastIndexOf('/') + 1), Views.placeholderVideo(path));
        }
        return path;
    }

    private static long ago(long now, double days) {
        return now - Math.round(days * 86400);
    }

    private static JsonArray arr(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    private static String str(JsonObject o, String k, String def) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : def;
    }

    private static double num(JsonObject o, String k, double def) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : def;
    }
}
