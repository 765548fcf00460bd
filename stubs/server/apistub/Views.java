// Stand-in for the app's API server, which can't be had here: the shared pieces of the answers
// (a user as LoginModel.data, a celebrity as a list item, social links, the edit-timeline data) and
// the shared changes (storing a file, adding an alert or a request event), all computed from State.
package apistub;

import static apistub.ApiServer.s;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Views {
    private Views() {
    }

    static final String[] NETWORKS = {"facebook", "instagram", "twitter", "youtube", "tiktok", "soundcloud", "twitch", "snapchat"};
    /** Every video is portrait 720 x 1280: the app sends no sizes with its uploads. */
    static final String HEIGHT = "1280", WIDTH = "720";
    /** Host of the app's own links (its manifest opens http(s)://service.example/...). */
    static final String LINK_HOST = "https://service.example/";

    // ---- users ----

    static String fullName(State.User u) {
        return (u.firstname + " " + u.lastname).trim();
    }

    static String shareLink(State.User u) {
        return LINK_HOST + "profile?share=" + u.id;
    }

    static String referralLink(State.User u) {
        return LINK_HOST + "invite?ref=" + u.referralCode;
    }

    static String phoneCode(int countryId) {
        State.Country c = s().country(countryId);
        return c == null ? "" : c.phoneCode;
    }

    /** LoginModel.data for an account. */
    static Map<String, Object> userData(State.User u) {
        return Out.obj(
                "id", String.valueOf(u.id),
                "email", u.email,
                "firstname", u.firstname,
                "lastname", u.lastname,
                "profile_img", ApiServer.url(u.profileImg),
                "type", u.type,
                "language", u.language,
                "profile_completed", u.profileCompleted,
                "share_profile_link", shareLink(u),
                "referal_link", referralLink(u),
                "telephone", u.telephone,
                "dialing_code", phoneCode(u.dialingCodeId),
                "first_login", !u.profileCompleted,
                "all_alert_read", s().allAlertsRead(u.id));
    }

    /** LoginModel.data when no account is signed in (a guest). */
    static Map<String, Object> guestData(String lang) {
        return Out.obj("id", "", "email", "", "firstname", "", "lastname", "", "profile_img", "", "type", "",
                "language", lang, "profile_completed", false, "share_profile_link", "", "referal_link", "",
                "telephone", "", "dialing_code", "", "first_login", false, "all_alert_read", true);
    }

    static Map<String, Object> loginOk(String message, State.User u) {
        Map<String, Object> m = Out.loginOk(message);
        m.put("data", userData(u));
        return m;
    }

    /** Price amount of a celebrity ("" when none is chosen). */
    static String price(State.User u) {
        State.Price p = s().price(u.priceId);
        return p == null ? "" : p.amount;
    }

    /** CelebritiesList / Seealldata item. */
    static Map<String, Object> celebItem(State.User u) {
        return Out.obj("id", u.id, "firstname", u.firstname, "lastname", u.lastname, "price", price(u),
                "profile_img", ApiServer.url(u.profileImg), "title", u.title);
    }

    static Map<String, Object> social(State.User u) {
        Map<String, Object> m = Out.obj();
        for (String n : NETWORKS) m.put(n, Out.blank(u.social.get(n)));
        return m;
    }

    /** Celebrities (in id order) in a subcategory, or in any subcategory of a parent category with that id. */
    static List<State.User> celebritiesIn(int categoryId) {
        List<Integer> ids = new ArrayList<>();
        for (State.Category c : s().categories) {
            if (c.id == categoryId) {
                for (State.SubCategory sc : c.subcategories) ids.add(sc.id);
            }
        }
        if (ids.isEmpty()) ids.add(categoryId);
        List<State.User> out = new ArrayList<>();
        for (State.User u : s().users.values()) {
            if (u.isCelebrity() && u.categories.stream().anyMatch(ids::contains)) out.add(u);
        }
        return out;
    }

    static boolean matches(State.User u, String word) {
        String w = word.trim().toLowerCase(Locale.ROOT);
        if (w.isEmpty()) return true;
        return fullName(u).toLowerCase(Locale.ROOT).contains(w) || u.title.toLowerCase(Locale.ROOT).contains(w);
    }

    /** get_celebrity_details / update_celebrity_profile data. */
    static Map<String, Object> editTimeline(State.User u, String lang) {
        State.Price p = s().price(u.priceId);
        List<Object> cats = new ArrayList<>();
        for (Integer id : u.categories) {
            State.SubCategory sc = s().subCategory(id);
            if (sc != null) cats.add(Out.obj("id", sc.id, "name", Out.pick(lang, sc.name, sc.nameAr)));
        }
        List<Object> best = new ArrayList<>();
        for (State.Video v : u.bestVideos) {
            best.add(Out.obj("video_id", "v_" + v.id, "video_thumbnail", ApiServer.url(v.thumbnail)));
        }
        return Out.obj(
                "firstname", u.firstname,
                "lastname", u.lastname,
                "price", p == null ? "" : p.amount,
                "price_id", p == null ? "" : String.valueOf(p.id),
                "title", u.title,
                "description", u.description,
                "profile_img", ApiServer.url(u.profileImg),
                "profile_video", ApiServer.url(u.profileVideo),
                "video_time_limit", s().videoTimeLimit,
                "video_time_limit_min", s().videoTimeLimitMin,
                "social_media", social(u),
                "categories", cats,
                "bestvideos", best);
    }

    // ---- changes ----

    static void alert(int userId, String type, String message, String image, String alertData) {
        State st = s();
        State.Alert a = new State.Alert();
        a.id = st.nextAlertId++;
        a.userId = userId;
        a.type = type;
        a.message = message;
        a.image = image;
        a.alertData = alertData;
        a.created = State.now();
        st.alerts.add(a);
    }

    static void event(State.VideoRequest r, String type, String title, String description, int by, long when) {
        State.Event e = new State.Event();
        e.type = type;
        e.title = title;
        e.description = description;
        e.updatedBy = by;
        e.date = when;
        r.events.add(e);
    }

    /** Keeps an uploaded part; returns its path ("files/u/N/name"). */
    static String store(Form.Part p) {
        State st = s();
        String name = p.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "files/u/" + (st.nextFileId++) + "/" + name;
        putFile(path, p.contentType.contains("*") ? typeOf(name) : p.contentType, name, p.data);
        return path;
    }

    static void putFile(String path, String type, String originalName, byte[] bytes) {
        State.StoredFile f = new State.StoredFile();
        f.contentType = type;
        f.originalName = originalName;
        f.bytes = bytes;
        s().files.put(path, f);
    }

    /** A PNG thumbnail for a stored video; returns its path. */
    static String thumbnailFor(String videoPath) {
        String path = videoPath + ".thumb.png";
        putFile(path, "image/png", "thumb.png", Png.picture(videoPath, 180, false));
        return path;
    }

    /** The type of a file the app uploads (it sends image/*, audio/* or video/*): JPEG or PNG pictures, M4A voice notes, MP4 videos. */
    private static String typeOf(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".m4a")) return "audio/mp4";
        if (n.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /** Bytes of a placeholder video for the seed's videos (an MP4 header box with no media). */
    static byte[] placeholderVideo(String key) {
        byte[] label = key.getBytes(StandardCharsets.UTF_8);
        byte[] b = new byte[24 + 8 + label.length];
        int[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        for (int i = 0; i < ftyp.length; i++) b[i] = (byte) ftyp[i];
        int n = 8 + label.length;
        b[24] = (byte) (n >>> 24);
        b[25] = (byte) (n >>> 16);
        b[26] = (byte) (n >>> 8);
        b[27] = (byte) n;
        b[28] = 'f';
        b[29] = 'r';
        b[30] = 'e';
        b[31] = 'e';
        System.arraycopy(label, 0, b, 32, label.length);
        return b;
    }
}
