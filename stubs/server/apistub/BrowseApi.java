// Stand-in for the app's API server, which can't be had here: browsing (customer home by category
// with offset paging, search and saved searches, category lists, discover of public videos,
// celebrity profile, request types, prices, share and referral links, pages, countries, followed
// categories).
package apistub;

import static apistub.ApiServer.s;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class BrowseApi {
    private BrowseApi() {
    }

    /** Celebrities shown in one row of the customer home. */
    static final int ROW_SIZE = 10;

    static void register(Map<String, ApiServer.Handler> r) {
        r.put("customer_dashboard", BrowseApi::customerDashboard);
        r.put("home_search", BrowseApi::homeSearch);
        r.put("save_search", BrowseApi::saveSearch);
        r.put("celebrities_by_category", f -> byCategory(f, ""));
        r.put("celebrities_by_category_search", f -> byCategory(f, f.get("search_word")));
        r.put("discover_granted", BrowseApi::discover);
        r.put("celebrity_details", BrowseApi::celebrityDetails);
        r.put("request_type", BrowseApi::requestTypes);
        r.put("price_list", BrowseApi::priceList);
        r.put("generate_share_link", BrowseApi::shareLink);
        r.put("open_share_link", BrowseApi::openShareLink);
        r.put("pages", BrowseApi::pages);
        r.put("countries", BrowseApi::countries);
        r.put("prefrences", BrowseApi::preferences);
    }

    /** One home row: a subcategory and its celebrities (all of them match when word is ""). */
    private static Map<String, Object> row(State.SubCategory sc, List<State.User> celebs, String lang) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < celebs.size() && i < ROW_SIZE; i++) items.add(Views.celebItem(celebs.get(i)));
        return Out.obj(
                "banner_img", ApiServer.url(sc.banner),
                "celebrities_list", items,
                "description", Out.pick(lang, sc.description, sc.descriptionAr),
                "id", String.valueOf(sc.id),
                "name", Out.pick(lang, sc.name, sc.nameAr),
                "total_records", celebs.size());
    }

    /** Session values of CustomerdashboardModel: the account's, or a guest's for no/unknown user. */
    private static void sessionValues(Map<String, Object> m, String userId, String prefLang) {
        State.User u = s().user(userId);
        if (u != null) {
            m.put("all_alert_read", s().allAlertsRead(u.id));
            m.put("language", u.language);
            m.put("type", u.type);
            m.put("user_status", "active");
        } else {
            m.put("all_alert_read", true);
            m.put("language", Out.lang(prefLang));
            m.put("type", "");
            // an id that names no account (e.g. deleted) is not active
            m.put("user_status", userId.isEmpty() ? "active" : "inactive");
        }
    }

    /** The slice of the list that the form's limit and offset ask for. */
    private static <T> List<T> page(List<T> all, Form f) {
        int offset = Math.min(all.size(), Math.max(0, f.getInt("offset", 0)));
        return all.subList(offset, Math.min(all.size(), offset + Math.max(1, f.getInt("limit", 10))));
    }

    /** Subcategories with at least one celebrity; the user's followed ones first. */
    private static List<State.SubCategory> homeRows(State.User u) {
        List<State.SubCategory> all = new ArrayList<>();
        for (State.Category c : s().categories) {
            for (State.SubCategory sc : c.subcategories) {
                if (!Views.celebritiesIn(sc.id).isEmpty()) all.add(sc);
            }
        }
        if (u != null && !u.preferences.isEmpty()) {
            all.sort(Comparator.comparingInt(sc -> u.preferences.contains(String.valueOf(sc.id)) ? 0 : 1));
        }
        return all;
    }

    private static Object customerDashboard(Form f) {
        State.User u = s().user(f.get("user_id"));
        if (u != null && f.has("fcm_token")) u.fcmToken = f.get("fcm_token");
        String lang = u != null ? u.language : Out.lang(f.get("Pref_lang"));
        List<State.SubCategory> rows = homeRows(u);
        List<Object> data = new ArrayList<>();
        for (State.SubCategory sc : page(rows, f)) data.add(row(sc, Views.celebritiesIn(sc.id), lang));
        Map<String, Object> m = Out.ok(data.isEmpty() ? "No more categories." : "Categories found.", data);
        m.put("offset", Math.max(0, f.getInt("offset", 0)) + data.size());
        sessionValues(m, f.get("user_id"), f.get("Pref_lang"));
        return m;
    }

    /** Rows whose celebrities match the word by name or title (or whose category name matches). */
    private static Object homeSearch(Form f) {
        State.User u = s().user(f.get("user_id"));
        String lang = u != null ? u.language : Out.lang(f.get("Pref_lang"));
        String word = f.get("search_word").toLowerCase(Locale.ROOT);
        List<Object> data = new ArrayList<>();
        for (State.SubCategory sc : homeRows(u)) {
            List<State.User> in = Views.celebritiesIn(sc.id);
            boolean catMatch = !word.isEmpty() && (sc.name.toLowerCase(Locale.ROOT).contains(word) || sc.nameAr.contains(word));
            List<State.User> hits = new ArrayList<>();
            for (State.User c : in) {
                if (catMatch || Views.matches(c, word)) hits.add(c);
            }
            if (!hits.isEmpty()) data.add(row(sc, hits, lang));
        }
        Map<String, Object> m = Out.ok(data.isEmpty() ? "No results match your search." : "Results found.", data);
        m.put("offset", data.size());
        sessionValues(m, f.get("user_id"), f.get("Pref_lang"));
        return m;
    }

    private static Object saveSearch(Form f) {
        State.Search x = new State.Search();
        x.userId = f.get("user_id");
        x.word = f.get("search_word");
        s().searches.add(x);
        return Out.loginOk("Search saved.");
    }

    private static Object byCategory(Form f, String word) {
        int catId = f.getInt("category_id", -1);
        State.SubCategory sc = s().subCategory(catId);
        State.Category parent = null;
        for (State.Category c : s().categories) {
            if (c.id == catId) parent = c;
        }
        if (sc == null && parent == null) return Out.fail("Category not found.");
        State.User u = s().user(f.get("user_id"));
        String lang = u != null ? u.language : Out.lang(f.get("Pref_lang"));
        List<State.User> all = new ArrayList<>();
        for (State.User c : Views.celebritiesIn(catId)) {
            if (Views.matches(c, word)) all.add(c);
        }
        List<Object> data = new ArrayList<>();
        for (State.User c : page(all, f)) data.add(Views.celebItem(c));
        Map<String, Object> m = Out.ok(all.isEmpty() ? "No celebrities found." : "Celebrities found.", data);
        m.put("total_records", all.size());
        m.put("banner_img", sc != null ? ApiServer.url(sc.banner) : "");
        m.put("description", sc != null ? Out.pick(lang, sc.description, sc.descriptionAr) : "");
        return m;
    }

    /** Completed public videos, newest first. */
    private static Object discover(Form f) {
        List<State.VideoRequest> all = new ArrayList<>();
        for (State.VideoRequest r : s().requests.values()) {
            if ("complete".equals(r.status) && r.videoPublic) all.add(r);
        }
        all.sort((a, b) -> Long.compare(b.completedAt, a.completedAt));
        List<Object> data = new ArrayList<>();
        for (State.VideoRequest r : page(all, f)) {
            State.User c = s().users.get(r.celebrityId);
            data.add(Out.obj(
                    "created_at", Out.str(r.completedAt),
                    "firstname", c.firstname,
                    "height", Views.HEIGHT,
                    "id", r.celebrityId,
                    "lastname", c.lastname,
                    "profile_img", ApiServer.url(c.profileImg),
                    "video_path", ApiServer.url(r.video),
                    "video_thumbnail", ApiServer.url(r.videoThumbnail),
                    "width", Views.WIDTH));
        }
        Map<String, Object> m = Out.ok(all.isEmpty() ? "No videos yet." : "Videos found.", data);
        m.put("total_records", all.size());
        return m;
    }

    /** Any account's profile: a celebrity's public profile, or the user's own personal details. */
    private static Object celebrityDetails(Form f) {
        State.User c = s().user(f.get("celebrity_id"));
        if (c == null) return Out.fail("User not found.");
        String viewer = f.get("user_id");
        if (c.isCelebrity() && !viewer.equals(String.valueOf(c.id))) {
            State.Visit v = new State.Visit();
            v.celebrityId = c.id;
            v.time = State.now();
            s().profileVisits.add(v);
        }
        State.User me = s().user(viewer);
        String lang = me != null ? me.language : Out.lang(f.get("Pref_lang"));
        List<Object> cats = new ArrayList<>();
        for (Integer id : c.categories) {
            State.SubCategory sc = s().subCategory(id);
            if (sc != null) {
                cats.add(Out.obj("banner_img", ApiServer.url(sc.banner), "description", Out.pick(lang, sc.description, sc.descriptionAr),
                        "id", sc.id, "name", Out.pick(lang, sc.name, sc.nameAr)));
            }
        }
        List<Object> best = new ArrayList<>();
        for (State.Video b : c.bestVideos) {
            best.add(Out.obj("video_duration", b.duration, "created_at", Out.str(b.created), "height", Views.HEIGHT,
                    "video_for", b.videoFor, "video_path", ApiServer.url(b.path),
                    "video_thumbnail", ApiServer.url(b.thumbnail), "width", Views.WIDTH));
        }
        State.Country nat = s().country(c.nationalityId);
        Map<String, Object> data = Out.obj(
                "firstname", c.firstname,
                "lastname", c.lastname,
                "title", c.title,
                "description", c.description,
                "price", Views.price(c),
                "profile_img", ApiServer.url(c.profileImg),
                "profile_video", ApiServer.url(c.profileVideo),
                "profile_video_height", c.profileVideo.isEmpty() ? "" : Views.HEIGHT,
                "profile_video_width", c.profileVideo.isEmpty() ? "" : Views.WIDTH,
                "share_profile_link", Views.shareLink(c),
                "email", c.email,
                "telephone", c.telephone,
                "dialing_code", Views.phoneCode(c.dialingCodeId),
                "dialing_code_id", c.dialingCodeId == 0 ? "" : String.valueOf(c.dialingCodeId),
                "dob", c.dob,
                "gender", c.gender,
                "nationality", nat == null ? "" : Out.pick(lang, nat.nationality, nat.nationalityAr),
                "nationality_id", c.nationalityId == 0 ? "" : String.valueOf(c.nationalityId),
                "social_media", Views.social(c),
                "categories", cats,
                "bestvideos", best);
        return Out.ok("Details found.", data);
    }

    private static Object requestTypes(Form f) {
        String lang = Out.lang(f.get("Pref_lang"));
        List<Object> data = new ArrayList<>();
        for (State.RequestType t : s().requestTypes) data.add(Out.obj("id", t.id, "name", Out.pick(lang, t.name, t.nameAr)));
        return Out.ok("Request types.", data);
    }

    private static Object priceList(Form f) {
        List<Object> data = new ArrayList<>();
        for (State.Price p : s().prices) data.add(Out.obj("id", p.id, "product_price", p.amount));
        return Out.ok("Prices.", data);
    }

    private static Object shareLink(Form f) {
        State.User u = s().user(f.get("user_id"));
        if (u == null) return Out.fail("Please log in to invite friends.");
        return Out.ok("Your invitation link.", Out.obj("link", Views.referralLink(u)));
    }

    private static Object openShareLink(Form f) {
        String code = f.get("refer_code");
        State.User referrer = null;
        for (State.User u : s().users.values()) {
            if (!code.isEmpty() && u.referralCode.equalsIgnoreCase(code)) referrer = u;
        }
        if (referrer == null) return Out.loginFail("The invitation code is not valid.", "Invalid code.");
        State.ReferralOpen o = new State.ReferralOpen();
        o.referrerId = referrer.id;
        s().referralOpens.add(o);
        return Out.loginOk("Invitation opened.");
    }

    private static Object pages(Form f) {
        State.Page p = s().pages.get(f.get("id"));
        if (p == null) return Out.fail("Page not found.");
        String lang = Out.lang(f.get("Pref_lang"));
        return Out.ok("Page found.", Out.obj("title", Out.pick(lang, p.title, p.titleAr), "content", Out.pick(lang, p.content, p.contentAr)));
    }

    private static Object countries(Form f) {
        String lang = Out.lang(f.get("Pref_lang"));
        List<Object> data = new ArrayList<>();
        for (State.Country c : s().countries) {
            data.add(Out.obj("country_name", Out.pick(lang, c.name, c.nameAr), "country_flag", ApiServer.url(c.flag), "id", c.id,
                    "nationality", Out.pick(lang, c.nationality, c.nationalityAr), "phone_code", "+" + c.phoneCode));
        }
        return Out.ok("Countries.", data);
    }

    /** Every category with its subcategories; "active" marks the ones the user follows. */
    private static Object preferences(Form f) {
        State.User u = s().user(f.get("user_id"));
        String lang = u != null ? u.language : "en";
        List<Object> data = new ArrayList<>();
        for (State.Category c : s().categories) {
            List<Object> subs = new ArrayList<>();
            for (State.SubCategory sc : c.subcategories) {
                subs.add(Out.obj("id", String.valueOf(sc.id), "name", Out.pick(lang, sc.name, sc.nameAr),
                        "active", u != null && u.preferences.contains(String.valueOf(sc.id))));
            }
            data.add(Out.obj("id", c.id, "parent_category", Out.pick(lang, c.name, c.nameAr), "sub_categories", subs));
        }
        return Out.ok("Categories.", data);
    }
}
