// Stand-in for the app's API server, which can't be had here: the celebrity side (progress counts
// and earnings graph by week, month or all time; the editable timeline profile with its uploaded
// videos; the bank account).
package apistub;

import static apistub.ApiServer.s;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

final class CelebrityApi {
    private CelebrityApi() {
    }

    static void register(Map<String, ApiServer.Handler> r) {
        r.put("celebrity_dashboard", CelebrityApi::dashboard);
        r.put("get_celebrity_details", CelebrityApi::details);
        r.put("update_celebrity_profile", CelebrityApi::update);
        r.put("upload_timeline_video", CelebrityApi::uploadVideo);
        r.put("add_bank_account", CelebrityApi::addBank);
        r.put("get_bank_account", CelebrityApi::getBank);
        r.put("delete_bank_account", CelebrityApi::deleteBank);
    }

    private static State.User celebrity(Form f) {
        State.User u = s().user(f.get("celebrity_id"));
        return u != null && u.isCelebrity() ? u : null;
    }

    // ---- progress ----

    /**
     * type "weekly" (this week, Monday first), "monthly" (the month and year sent) or "all-time".
     * Counts are of the requests made to the celebrity in that period; the graph sums the cost of the
     * videos completed per day of the month (per month, dayname = month number, for all time).
     */
    private static Object dashboard(Form f) {
        State.User c = s().user(f.get("celebrity_id"));
        if (c == null) return Out.fail("User not found.");
        if (f.has("fcm_token")) c.fcmToken = f.get("fcm_token");
        ZoneId zone = TimeZone.getDefault().toZoneId();
        String type = f.get("type").toLowerCase(Locale.ROOT);
        long from = Long.MIN_VALUE, to = Long.MAX_VALUE;
        boolean allTime = !type.equals("weekly") && !type.equals("monthly");
        if (type.equals("weekly")) {
            LocalDate monday = LocalDate.now(zone).with(DayOfWeek.MONDAY);
            from = monday.atStartOfDay(zone).toEpochSecond();
            to = monday.plusDays(7).atStartOfDay(zone).toEpochSecond();
        } else if (type.equals("monthly")) {
            LocalDate today = LocalDate.now(zone);
            int month = f.getInt("month", today.getMonthValue()), year = f.getInt("year", today.getYear());
            if (month < 1 || month > 12) month = today.getMonthValue();
            LocalDate first = LocalDate.of(year, month, 1);
            from = first.atStartOfDay(zone).toEpochSecond();
            to = first.plusMonths(1).atStartOfDay(zone).toEpochSecond();
        }
        int received = 0, pending = 0, completed = 0, cancelled = 0, likes = 0, visits = 0;
        double pendingCost = 0, seconds = 0;
        TreeMap<Long, double[]> graph = new TreeMap<>();
        if (!allTime) {   // a point for every day of the week or month, so the chart draws a line
            for (LocalDate d = Instant.ofEpochSecond(from).atZone(zone).toLocalDate();
                 d.atStartOfDay(zone).toEpochSecond() < to; d = d.plusDays(1)) {
                graph.put(d.toEpochDay(), new double[]{d.getDayOfMonth(), 0});
            }
        }
        for (State.VideoRequest r : s().requests.values()) {
            if (r.celebrityId != c.id) continue;
            if (in(r.created, from, to)) {
                received++;
                if ("pending".equals(r.status)) {
                    pending++;
                    pendingCost += Out.num(r.cost);
                }
            }
            if ("complete".equals(r.status) && in(r.completedAt, from, to)) {
                completed++;
                seconds += Out.seconds(r.videoDuration);
                ZonedDateTime t = Instant.ofEpochSecond(r.completedAt).atZone(zone);
                long key = allTime ? t.getYear() * 100L + t.getMonthValue() : t.toLocalDate().toEpochDay();
                int label = allTime ? t.getMonthValue() : t.getDayOfMonth();
                double[] v = graph.computeIfAbsent(key, k -> new double[]{label, 0});
                v[1] += Out.num(r.cost);
            }
            if ("cancelled".equals(r.status) && in(r.cancelledAt, from, to)) cancelled++;
            if (r.liked && in(r.likedAt, from, to)) likes++;
        }
        for (State.Visit v : s().profileVisits) {
            if (v.celebrityId == c.id && in(v.time, from, to)) visits++;
        }
        List<Object> points = new ArrayList<>();
        for (double[] v : graph.values()) points.add(Out.obj("cost", (float) v[1], "dayname", (int) v[0]));
        Map<String, Object> data = Out.obj(
                "pending_request", String.valueOf(pending),
                "pending_req_cost", Out.fmt(pendingCost),
                "video_completed", String.valueOf(completed),
                "received_request", String.valueOf(received),
                "video_cancelled", String.valueOf(cancelled),
                "profile_visits", String.valueOf(visits),
                "avg_video_duration", completed == 0 ? "0" : String.valueOf(Math.round(seconds / completed)),
                "video_likes", String.valueOf(likes),
                "GraphData", points);
        Map<String, Object> m = Out.ok("Progress.");
        m.put("language", c.language);
        m.put("user_status", "active");
        m.put("all_alert_read", s().allAlertsRead(c.id));
        m.put("data", data);
        return m;
    }

    private static boolean in(long t, long from, long to) {
        return t > 0 && t >= from && t < to;
    }

    // ---- timeline profile ----

    private static Object details(Form f) {
        State.User c = celebrity(f);
        if (c == null) return Out.fail("Celebrity not found.");
        return Out.ok("Details found.", Views.editTimeline(c, c.language));
    }

    /** The 24 parts of Retrofit_apis.save_edittimelineprofile; the *_update flags say what changed. */
    private static Object update(Form f) {
        State.User c = celebrity(f);
        if (c == null) return Out.fail("Celebrity not found.");
        State.Price p = null;
        if (f.has("price")) {
            p = s().price(f.getInt("price", -1));
            if (p == null) return Out.fail("Please choose a price from the list.");
        }
        State.Video v = null;
        if (f.flag("profile_video_update") && f.has("profile_video")) {
            v = s().uploads.get(f.getInt("profile_video", -1));
            if (v == null || v.celebrityId != c.id) return Out.fail("The profile video was not found. Please upload it again.");
        }
        if (p != null) c.priceId = p.id;
        if (f.fields.containsKey("title")) c.title = f.get("title");
        if (f.fields.containsKey("description")) c.description = f.get("description");
        Form.Part img = f.file("profile_img");
        if (img != null && f.flag("profile_img_update")) c.profileImg = Views.store(img);
        if (v != null) c.profileVideo = v.path;
        for (String id : f.list("deleted_videos")) {
            String n = id.startsWith("v_") ? id.substring(2) : id;
            c.bestVideos.removeIf(b -> String.valueOf(b.id).equals(n));
        }
        for (String id : f.list("best_videos")) {
            State.Video u = s().uploads.get(parse(id));
            if (u != null && u.celebrityId == c.id && !c.bestVideos.contains(u)) c.bestVideos.add(u);
        }
        if (f.flag("category_update")) {
            c.categories.clear();
            for (String id : f.list("categories")) {
                int n = parse(id);
                if (s().subCategory(n) != null && !c.categories.contains(n)) c.categories.add(n);
            }
        }
        if (f.flag("social_media_update")) {
            for (String n : Views.NETWORKS) {
                if (f.fields.containsKey(n)) c.social.put(n, f.get(n));
            }
        }
        c.profileCompleted = true;
        return Out.ok("Your profile has been saved.", Views.editTimeline(c, c.language));
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Keeps an uploaded video until update_celebrity_profile attaches it (best video or profile video). */
    private static Object uploadVideo(Form f) {
        State.User c = celebrity(f);
        if (c == null) return Out.fail("Celebrity not found.");
        Form.Part p = f.file("video");
        if (p == null) return Out.fail("No video was sent.");
        State st = s();
        State.Video v = new State.Video();
        v.id = st.nextUploadId++;
        v.celebrityId = c.id;
        v.path = Views.store(p);
        v.thumbnail = Views.thumbnailFor(v.path);
        v.duration = Out.duration(f.get("video_duration"));
        v.created = State.now();
        st.uploads.put(v.id, v);
        return Out.ok("Video uploaded.", Out.obj("id", v.id, "video_thumbnail", ApiServer.url(v.thumbnail)));
    }

    // ---- bank account ----

    private static Map<String, Object> bank(State.BankAccount b, State.User c) {
        State.Country country = s().country(b.bankCountryId);
        return Out.obj("id", b.id, "bank_name", b.bankName, "account_number", b.accountNumber, "account_name", b.accountName,
                "IBAN", b.iban, "swift_code", b.swiftCode,
                "bank_country", country == null ? "" : Out.pick(c.language, country.name, country.nameAr),
                "bank_country_id", b.bankCountryId == 0 ? "" : String.valueOf(b.bankCountryId),
                "sort_code", b.sortCode);
    }

    /** Adds the account, or replaces the celebrity's one (same id). */
    private static Object addBank(Form f) {
        State.User c = celebrity(f);
        if (c == null) return Out.fail("Celebrity not found.");
        if (f.get("bank_name").isEmpty() || f.get("account_name").isEmpty() || f.get("account_number").length() < 4) {
            return Out.fail("Please fill in the bank details.");
        }
        if (s().country(f.getInt("bank_country", -1)) == null) return Out.fail("Please select the bank's country.");
        State.BankAccount b = s().bankAccounts.get(c.id);
        boolean added = b == null;
        if (added) {
            b = new State.BankAccount();
            b.id = s().nextBankId++;
            b.celebrityId = c.id;
            s().bankAccounts.put(c.id, b);
        }
        b.bankName = f.get("bank_name");
        b.accountName = f.get("account_name");
        b.accountNumber = f.get("account_number");
        b.iban = f.get("IBAN");
        b.swiftCode = f.get("swift_code");
        b.bankCountryId = f.getInt("bank_country", 0);
        b.sortCode = f.get("sort_code");
        return Out.ok(added ? "Your bank account has been added." : "Your bank account has been updated.");
    }

    private static Object getBank(Form f) {
        State.User c = celebrity(f);
        if (c == null) return Out.fail("Celebrity not found.");
        State.BankAccount b = s().bankAccounts.get(c.id);
        if (b == null) return Out.fail("No bank account added yet.");
        return Out.ok("Bank account.", bank(b, c));
    }

    private static Object deleteBank(Form f) {
        State.User c = celebrity(f);
        if (c == null) return Out.fail("Celebrity not found.");
        State.BankAccount b = s().bankAccounts.get(c.id);
        if (b == null || !String.valueOf(b.id).equals(f.get("bank_id"))) return Out.fail("Bank account not found.");
        s().bankAccounts.remove(c.id);
        return Out.ok("Your bank account has been deleted.");
    }
}
