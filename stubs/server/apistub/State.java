// Stand-in for the app's API server, which can't be had here: everything the server knows, kept in
// memory. ApiServer.reset() builds a fresh one from seed.json; the handlers change it; tests read
// its plain public fields to see what the app did (accounts, bookings, alerts, OTPs, searches...).
package apistub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State {

    // ---- catalogue (from the seed) ----
    /** Version the store listing page shows. */
    public String storeVersion = "1.0";
    /** The service's share of a booking's cost, in percent (booking_details admin_cost). */
    public int adminFeePercent = 20;
    /** Default recording limits (seconds) of a celebrity. */
    public String videoTimeLimit = "60";
    public String videoTimeLimitMin = "5";
    public final List<Category> categories = new ArrayList<>();
    public final List<Country> countries = new ArrayList<>();
    public final List<Price> prices = new ArrayList<>();
    public final List<RequestType> requestTypes = new ArrayList<>();
    /** Pages by id ("1" terms and conditions, "2" privacy policy). */
    public final Map<String, Page> pages = new LinkedHashMap<>();

    // ---- what users and the app did ----
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<Integer, VideoRequest> requests = new LinkedHashMap<>();
    public final List<Alert> alerts = new ArrayList<>();
    public final List<Otp> otps = new ArrayList<>();
    public final List<Search> searches = new ArrayList<>();
    /** help_feedback posts, help and feedback alike (see Feedback.type). */
    public final List<Feedback> feedback = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    /** Bank account of each celebrity, by celebrity id. */
    public final Map<Integer, BankAccount> bankAccounts = new LinkedHashMap<>();
    /** Timeline videos uploaded by celebrities (upload_timeline_video), by id. */
    public final Map<Integer, Video> uploads = new LinkedHashMap<>();
    public final List<Visit> profileVisits = new ArrayList<>();
    public final List<Device> devices = new ArrayList<>();
    public final List<ReferralOpen> referralOpens = new ArrayList<>();
    /** Files served under /files/..., by path (e.g. "files/u/3/clip.mp4"). */
    public final Map<String, StoredFile> files = new LinkedHashMap<>();

    int nextUserId = 1000, nextRequestId = 5000, nextAlertId = 9000, nextUploadId = 300, nextBankId = 50, nextFileId = 1;

    // ---- records ----
    public static class Category {
        public int id;
        public String name, nameAr;
        public final List<SubCategory> subcategories = new ArrayList<>();
    }

    public static class SubCategory {
        public int id;
        public String name = "", nameAr = "", description = "", descriptionAr = "";
        /** File path of the banner picture. */
        public String banner = "";
    }

    public static class Country {
        public int id;
        public String name, nameAr, nationality, nationalityAr, phoneCode;
        public String flag;
    }

    public static class Price {
        public int id;
        public String amount;
    }

    public static class RequestType {
        public int id;
        public String name, nameAr;
    }

    public static class Page {
        public String title, content, titleAr, contentAr;
    }

    public static class User {
        public int id;
        /** "customer" or "celebrity". */
        public String type = "customer";
        public String email = "", password = "";
        public String firstname = "", lastname = "";
        /** "en" or "ar". */
        public String language = "en";
        /** A file path ("files/...") or an outside URL, "" for none. */
        public String profileImg = "";
        public String gender = "", dob = "", telephone = "";
        /** Country ids (0 = none). */
        public int dialingCodeId, nationalityId;
        /** Followed subcategory ids (prefrences). */
        public final List<String> preferences = new ArrayList<>();
        /** "email", "google", "facebook" or "instagram", and the social account id. */
        public String loginType = "email", socialId = "";
        public String fcmToken = "";
        public boolean profileCompleted;
        public String referralCode = "";
        /** messages_push_notifications ... promotions_phonecalls_notifications -> 0/1 (1 when not set). */
        public final Map<String, Integer> notificationSettings = new LinkedHashMap<>();
        // celebrity profile
        public String title = "", description = "";
        public int priceId;
        public final List<Integer> categories = new ArrayList<>();
        public String profileVideo = "";
        /** facebook, instagram, twitter, youtube, tiktok, soundcloud, twitch, snapchat -> handle. */
        public final Map<String, String> social = new LinkedHashMap<>();
        public final List<Video> bestVideos = new ArrayList<>();

        public boolean isCelebrity() {
            return "celebrity".equals(type);
        }
    }

    /** A timeline video: one a celebrity uploaded (upload_timeline_video), or one of a profile's best videos. */
    public static class Video {
        public int id, celebrityId;
        public String path = "", thumbnail = "", duration = "", videoFor = "";
        public long created;
    }

    public static class VideoRequest {
        public int id;
        public String orderNo = "";
        public int customerId, celebrityId;
        public String videoFrom = "", videoFor = "", instructions = "";
        public int requestTypeId;
        public String requestType = "";
        public String cost = "";
        /** 1 card, 2 in-app, 3 credits. */
        public int paymentType = 1;
        public boolean paymentVoided;
        public String audio = "";
        public boolean videoPublic;
        /** "pending", "complete" or "cancelled". */
        public String status = "pending";
        public long created;
        public boolean accepted;
        public long completedAt, cancelledAt;
        public String cancelReason = "";
        public String video = "", videoThumbnail = "", videoDuration = "";
        public boolean liked;
        public long likedAt;
        public final List<String> reactions = new ArrayList<>();
        public boolean reported;
        /** The request's history as get_booking_data shows it, oldest first. */
        public final List<Event> events = new ArrayList<>();
    }

    public static class Event {
        /** booking_request, public_request, private_request, request_accepted, request_declined, request_cancelled,
         *  video_data, set_video_public, set_video_private, video_reaction, video_like. */
        public String type;
        public String title = "", description = "";
        public long date;
        public int updatedBy;
    }

    public static class Alert {
        public int id, userId;
        public String type = "", message = "", image = "", alertData = "";
        public boolean read;
        public long created;
    }

    public static class Otp {
        public String code, email;
        public int userId;
        public boolean used;
    }

    public static class Search {
        public String userId, word;
    }

    public static class Feedback {
        /** "help" or "feedback", as the app sends it. */
        public String userId, type, feedbackFor, message;
    }

    public static class Report {
        public String reason;
    }

    public static class BankAccount {
        public int id, celebrityId;
        public String bankName = "", accountName = "", accountNumber = "", iban = "", swiftCode = "", sortCode = "";
        public int bankCountryId;
    }

    public static class Visit {
        public int celebrityId;
        public long time;
    }

    public static class Device {
        public String deviceType;
    }

    public static class ReferralOpen {
        public int referrerId;
    }

    public static class StoredFile {
        public String contentType, originalName;
        public byte[] bytes;
    }

    // ---- look-ups ----
    public static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    public User user(String id) {
        try {
            return users.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public User userByEmail(String email) {
        if (email == null || email.trim().isEmpty()) return null;
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email.trim())) return u;
        }
        return null;
    }

    public VideoRequest request(String id) {
        try {
            return requests.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The newest code made for this email, or null. */
    public Otp latestOtp(String email) {
        Otp last = null;
        for (Otp o : otps) {
            if (o.email.equalsIgnoreCase(email)) last = o;
        }
        return last;
    }

    public List<Alert> alertsFor(int userId) {
        List<Alert> out = new ArrayList<>();
        for (Alert a : alerts) {
            if (a.userId == userId) out.add(a);
        }
        return out;
    }

    public boolean allAlertsRead(int userId) {
        for (Alert a : alerts) {
            if (a.userId == userId && !a.read) return false;
        }
        return true;
    }

    public Country country(int id) {
        for (Country c : countries) {
            if (c.id == id) return c;
        }
        return null;
    }

    public Price price(int id) {
        for (Price p : prices) {
            if (p.id == id) return p;
        }
        return null;
    }

    public SubCategory subCategory(int id) {
        for (Category c : categories) {
            for (SubCategory s : c.subcategories) {
                if (s.id == id) return s;
            }
        }
        return null;
    }
}
