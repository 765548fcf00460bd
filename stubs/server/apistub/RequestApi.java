// Stand-in for the app's API server, which can't be had here: video requests (booking, request and
// booking details, my videos by status, accept/capture, decline, void, sending the video, public or
// private, likes and reactions, reports, download links). Every change is kept on the request as an
// event, which get_booking_data shows, and the other party gets an alert.
package apistub;

import static apistub.ApiServer.s;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class RequestApi {
    private RequestApi() {
    }

    static void register(Map<String, ApiServer.Handler> r) {
        r.put("booking_celebrity", RequestApi::book);
        r.put("get_booking_data", RequestApi::bookingData);
        r.put("booking_details", RequestApi::bookingDetails);
        r.put("my_videos", RequestApi::myVideos);
        r.put("video_request_action", RequestApi::requestAction);
        r.put("video_request_action_IOS", RequestApi::requestAction);
        r.put("send_video", RequestApi::requestAction);
        r.put("void_request", RequestApi::voidRequest);
        r.put("video_action", RequestApi::videoAction);
        r.put("video_reaction", RequestApi::videoReaction);
        r.put("report_video", RequestApi::report);
        r.put("download_video", RequestApi::download);
    }

    private static final String[] PRIVACY_EVENTS = {"public_request", "private_request", "set_video_public", "set_video_private"};

    private static String nameOf(State.User u, String fallback) {
        String n = Views.fullName(u);
        return n.isEmpty() ? (fallback.isEmpty() ? "A customer" : fallback) : n;
    }

    // ---- the changes (also used by the seed) ----

    static State.VideoRequest create(State.User customer, State.User celeb, String from, String forName, String instructions,
                                     String requestType, String cost, int paymentType, boolean videoPublic, long when) {
        State st = s();
        State.VideoRequest r = new State.VideoRequest();
        r.id = st.nextRequestId++;
        r.orderNo = "GR" + (100000 + r.id);
        r.customerId = customer.id;
        r.celebrityId = celeb.id;
        r.videoFrom = from;
        r.videoFor = forName;
        r.instructions = instructions;
        State.RequestType type = null;
        for (State.RequestType t : st.requestTypes) {
            if (String.valueOf(t.id).equals(requestType) || t.name.equalsIgnoreCase(requestType) || t.nameAr.equals(requestType)) type = t;
        }
        r.requestTypeId = type == null ? 0 : type.id;
        r.requestType = type == null ? requestType : type.name;
        r.cost = cost.isEmpty() ? Views.price(celeb) : cost;
        r.paymentType = paymentType;
        r.videoPublic = videoPublic;
        r.created = when;
        st.requests.put(r.id, r);
        String recipient = forName.isEmpty() ? from : forName;
        Views.event(r, "booking_request", (r.requestType.isEmpty() ? "Video" : r.requestType) + " video for " + recipient,
                instructions, customer.id, when);
        if (videoPublic) {
            Views.event(r, "public_request", "Public video", "You can make my video public", customer.id, when);
        } else {
            Views.event(r, "private_request", "Private video", "Please keep my video private", customer.id, when);
        }
        Views.alert(celeb.id, "booking_request", nameOf(customer, from) + " sent you a new video request.", customer.profileImg, String.valueOf(r.id));
        return r;
    }

    static void accept(State.VideoRequest r, long when) {
        if (r.accepted) return;
        State.User celeb = s().users.get(r.celebrityId);
        r.accepted = true;
        Views.event(r, "request_accepted", "Request accepted", nameOf(celeb, "") + " accepted your request and is recording your video.", r.celebrityId, when);
        Views.alert(r.customerId, "request_accepted", nameOf(celeb, "") + " accepted your video request.", celeb.profileImg, String.valueOf(r.id));
    }

    static void complete(State.VideoRequest r, String videoPath, String duration, long when) {
        r.accepted = true;
        State.User celeb = s().users.get(r.celebrityId);
        r.status = "complete";
        r.completedAt = when;
        r.video = videoPath;
        r.videoThumbnail = Views.thumbnailFor(videoPath);
        r.videoDuration = Out.duration(duration);
        Views.event(r, "video_data", "Your video", "", r.celebrityId, when);
        Views.alert(r.customerId, "video_received", nameOf(celeb, "") + " sent you your video.", celeb.profileImg, String.valueOf(r.id));
    }

    static void decline(State.VideoRequest r, String reason, long when) {
        State.User celeb = s().users.get(r.celebrityId);
        r.status = "cancelled";
        r.cancelledAt = when;
        r.cancelReason = reason;
        Views.event(r, "request_declined", "Request declined", reason.isEmpty() ? "The request was declined." : reason, r.celebrityId, when);
        Views.alert(r.customerId, "request_rejected", nameOf(celeb, "") + " declined your video request."
                + (reason.isEmpty() ? "" : " " + reason), celeb.profileImg, String.valueOf(r.id));
    }

    static void cancel(State.VideoRequest r, int by, long when) {
        State.User celeb = s().users.get(r.celebrityId);
        r.status = "cancelled";
        r.cancelledAt = when;
        Views.event(r, "request_cancelled", "Request cancelled", "The request was cancelled and the payment was released.", by, when);
        Views.alert(r.customerId, "request_cancelled", "Your video request to " + nameOf(celeb, "") + " was cancelled.", celeb.profileImg, String.valueOf(r.id));
    }

    static void setPublic(State.VideoRequest r, boolean pub, int by, long when) {
        State.User who = s().users.get(by);
        r.videoPublic = pub;
        String word = pub ? "public" : "private";
        Views.event(r, pub ? "set_video_public" : "set_video_private", "Video made " + word,
                nameOf(who, "") + " made the video " + word + ".", by, when);
        int other = by == r.customerId ? r.celebrityId : r.customerId;
        Views.alert(other, pub ? "make_video_public" : "make_video_private", nameOf(who, "") + " made the video " + word + ".", who.profileImg, String.valueOf(r.id));
    }

    static void like(State.VideoRequest r, boolean on, long when) {
        if (r.liked == on) return;
        r.liked = on;
        if (!on) return;
        r.likedAt = when;
        State.User c = s().users.get(r.customerId);
        Views.event(r, "video_like", nameOf(c, r.videoFrom) + " liked the video", "", r.customerId, when);
        Views.alert(r.celebrityId, "video_like", nameOf(c, r.videoFrom) + " liked your video.", c.profileImg, String.valueOf(r.id));
    }

    static void react(State.VideoRequest r, String text, long when) {
        State.User c = s().users.get(r.customerId);
        r.reactions.add(text);
        Views.event(r, "video_reaction", "Reaction from " + nameOf(c, r.videoFrom), text, r.customerId, when);
        Views.alert(r.celebrityId, "video_reaction_message", nameOf(c, r.videoFrom) + " reacted to your video: " + text, c.profileImg, String.valueOf(r.id));
    }

    // ---- endpoints ----

    private static Object book(Form f) {
        State.User customer = s().user(f.get("user_id"));
        if (customer == null) return Out.fail("Please log in to request a video.");
        State.User celeb = s().user(f.get("celebrity_id"));
        if (celeb == null || !celeb.isCelebrity()) return Out.fail("Celebrity not found.");
        if (f.get("name").isEmpty()) return Out.fail("Please enter your name.");
        // the payment the app sends: a JSON object, with payment_type 2 or 3 for in-app and credits
        JsonObject payment = JsonParser.parseString(f.get("transaction_response")).getAsJsonObject();
        int paymentType = payment.has("payment_type") ? payment.get("payment_type").getAsInt() : 1;
        State.VideoRequest r = create(customer, celeb, f.get("name"), f.get("their_name"), f.get("instructions"),
                f.get("request_type"), f.get("cost"), paymentType, f.flag("video_public"), State.now());
        Form.Part audio = f.file("audio");
        if (audio != null) r.audio = Views.store(audio);
        return Out.ok("Your request has been sent to " + Views.fullName(celeb) + ".", Out.obj("id", r.id));
    }

    /** The request if the user is its customer or its celebrity. */
    private static State.VideoRequest visible(String requestId, String userId) {
        State.VideoRequest r = s().request(requestId);
        State.User u = s().user(userId);
        if (r == null || u == null || (r.customerId != u.id && r.celebrityId != u.id)) return null;
        return r;
    }

    private static String statusLabel(String status, String lang) {
        switch (status) {
            case "complete":
                return Out.pick(lang, "Completed", "مكتمل");
            case "cancelled":
                return Out.pick(lang, "Cancelled", "ملغى");
            default:
                return Out.pick(lang, "Pending", "قيد الانتظار");
        }
    }

    private static Object bookingData(Form f) {
        State.VideoRequest r = visible(f.get("booking_id"), f.get("user_id"));
        if (r == null) return Out.fail("Booking not found.");
        State.User viewer = s().user(f.get("user_id"));
        boolean celebrityView = viewer.id == r.celebrityId;
        int latestPrivacy = -1;
        for (int i = 0; i < r.events.size(); i++) {
            for (String t : PRIVACY_EVENTS) {
                if (t.equals(r.events.get(i).type)) latestPrivacy = i;
            }
        }
        List<Object> data = new ArrayList<>();
        for (int i = 0; i < r.events.size(); i++) {
            State.Event e = r.events.get(i);
            // the celebrity's list has no row for request_accepted
            if (celebrityView && e.type.equals("request_accepted")) continue;
            boolean video = e.type.equals("video_data");
            boolean booking = e.type.equals("booking_request");
            data.add(Out.obj(
                    "type", e.type,
                    "title", e.title,
                    "description", e.description,
                    "date", Out.str(e.date),
                    "updated_by", String.valueOf(e.updatedBy),
                    "audio", booking ? ApiServer.url(r.audio) : "",
                    "audio_duration", booking ? "0" : "",
                    "video_link", video ? ApiServer.url(r.video) : "",
                    "video_thumbnail", video ? ApiServer.url(r.videoThumbnail) : "",
                    "video_status", r.videoPublic ? "public" : "private",
                    "height", video ? Views.HEIGHT : "0",
                    "width", video ? Views.WIDTH : "0",
                    "is_latest", i == latestPrivacy,
                    "video_deleted", false,
                    "video_liked", r.liked,
                    "video_reaction", !r.reactions.isEmpty(),
                    "video_reported", r.reported));
        }
        // while the request waits, the celebrity's list ends with the row that offers decline and record
        if (celebrityView && "pending".equals(r.status)) {
            data.add(Out.obj("type", "request_pending", "title", "Request pending", "description",
                    "Record and send the video, or decline the request.", "date", Out.str(r.created),
                    "updated_by", String.valueOf(r.customerId), "audio", "", "audio_duration", "", "video_link", "",
                    "video_thumbnail", "", "video_status", r.videoPublic ? "public" : "private", "height", "0", "width", "0",
                    "is_latest", false, "video_deleted", false, "video_liked", false, "video_reaction", false, "video_reported", false));
        }
        Map<String, Object> m = Out.ok("Booking found.");
        m.put("video_time_limit", s().videoTimeLimit);
        m.put("video_status", r.videoPublic ? "public" : "private");
        m.put("request_status", statusLabel(r.status, viewer.language));
        m.put("video_time_limit_min", s().videoTimeLimitMin);
        m.put("payment_type", r.paymentType);
        m.put("data", data);
        return m;
    }

    private static Object bookingDetails(Form f) {
        State.VideoRequest r = visible(f.get("booking_id"), f.get("user_id"));
        if (r == null) return Out.fail("Booking not found.");
        State.User celeb = s().users.get(r.celebrityId);
        String lang = s().user(f.get("user_id")).language;
        String typeName = r.requestType;
        for (State.RequestType t : s().requestTypes) {
            if (t.id == r.requestTypeId) typeName = Out.pick(lang, t.name, t.nameAr);
        }
        return Out.ok("Booking found.", Out.obj(
                "video_for", r.videoFor,
                "id", r.celebrityId,
                "cost", r.cost,
                "payment_type", r.paymentType,
                "request_type", typeName,
                "video_from", r.videoFrom,
                "instructions", r.instructions,
                "celebrity_fname", celeb.firstname,
                "celebrity_lname", celeb.lastname,
                "celebrity_image", ApiServer.url(celeb.profileImg),
                "admin_cost", Out.fmt(Out.num(r.cost) * s().adminFeePercent / 100.0),
                "order_no", r.orderNo));
    }

    /** A celebrity sees the requests made to them, a customer the requests they made; newest first. */
    private static Object myVideos(Form f) {
        State.User u = s().user(f.get("user_id"));
        if (u == null) return Out.fail("Please log in to see your videos.");
        String tab = f.get("type").toLowerCase(Locale.ROOT);
        String want = tab.startsWith("pend") ? "pending" : tab.startsWith("compl") ? "complete" : tab.startsWith("cancel") ? "cancelled" : "";
        List<State.VideoRequest> list = new ArrayList<>();
        for (State.VideoRequest r : s().requests.values()) {
            boolean mine = u.isCelebrity() ? r.celebrityId == u.id : r.customerId == u.id;
            if (mine && (want.isEmpty() || want.equals(r.status))) list.add(r);
        }
        list.sort((a, b) -> Long.compare(b.created, a.created));
        List<Object> data = new ArrayList<>();
        for (State.VideoRequest r : list) {
            State.User other = s().users.get(u.isCelebrity() ? r.customerId : r.celebrityId);
            String first = other.firstname, last = other.lastname;
            if (u.isCelebrity() && first.isEmpty() && last.isEmpty()) first = r.videoFrom;
            data.add(Out.obj("id", r.celebrityId, "video_request_id", String.valueOf(r.id), "firstname", first, "lastname", last,
                    "profile_img", ApiServer.url(other.profileImg), "status", r.status, "created_date", Out.str(r.created)));
        }
        return Out.ok(data.isEmpty() ? "No videos yet." : "Videos found.", data);
    }

    private static State.VideoRequest celebrityRequest(Form f) {
        State.VideoRequest r = s().request(f.get("request_id"));
        if (r == null || !String.valueOf(r.celebrityId).equals(f.get("celebrity_id"))) return null;
        return r;
    }

    /**
     * video_request_action(_IOS) and send_video: "decline" cancels with the reason; "accept" accepts,
     * and with a "video" file part also completes the request.
     */
    private static Object requestAction(Form f) {
        State.VideoRequest r = celebrityRequest(f);
        if (r == null) return Out.loginFail("Request not found.", "Invalid request.");
        if (f.get("action").equals("decline")) {
            if (!"pending".equals(r.status)) return Out.loginFail("This request is no longer pending.", "Request closed.");
            decline(r, f.get("decline_reason"), State.now());
            return Out.loginOk("The request has been declined.");
        }
        if ("cancelled".equals(r.status)) return Out.loginFail("This request was cancelled.", "Request cancelled.");
        Form.Part video = f.file("video");
        if (video == null) {
            if ("complete".equals(r.status)) return Out.loginOk("The video has already been sent.");
            accept(r, State.now());
            return Out.loginOk("The request has been accepted.");
        }
        if ("complete".equals(r.status)) return Out.loginFail("The video has already been sent.", "Request complete.");
        complete(r, Views.store(video), f.get("video_duration"), State.now());
        return Out.loginOk("Your video has been sent.");
    }

    private static Object voidRequest(Form f) {
        State.VideoRequest r = celebrityRequest(f);
        if (r == null) return Out.loginFail("Request not found.", "Invalid request.");
        if ("complete".equals(r.status)) return Out.loginFail("The video has already been sent.", "Request complete.");
        r.paymentVoided = true;
        if ("cancelled".equals(r.status)) return Out.loginOk("The request is already cancelled.");
        cancel(r, r.celebrityId, State.now());
        return Out.loginOk("The request has been cancelled.");
    }

    /** celebrity_id carries the signed-in user's id (customer or celebrity of the request). */
    private static Object videoAction(Form f) {
        State.VideoRequest r = visible(f.get("request_id"), f.get("celebrity_id"));
        if (r == null) return Out.loginFail("Request not found.", "Invalid request.");
        String a = f.get("action").toLowerCase(Locale.ROOT);
        boolean pub;
        if (a.contains("public")) pub = true;
        else if (a.contains("private")) pub = false;
        else return Out.loginFail("Unknown action.", "Invalid action.");
        if (r.videoPublic == pub) return Out.loginOk("The video is already " + (pub ? "public." : "private."));
        setPublic(r, pub, s().user(f.get("celebrity_id")).id, State.now());
        return Out.loginOk("The video is now " + (pub ? "public." : "private."));
    }

    private static Object videoReaction(Form f) {
        State.VideoRequest r = visible(f.get("booking_id"), f.get("user_id"));
        if (r == null) return Out.loginFail("Booking not found.", "Invalid request.");
        String type = f.get("type").toLowerCase(Locale.ROOT);
        if (type.equals("like")) {
            like(r, f.flag("video_like"), State.now());
            return Out.loginOk(r.liked ? "You liked this video." : "You no longer like this video.");
        }
        String text = f.get("reaction");
        if (text.isEmpty()) return Out.loginFail("Please write a reaction.", "Empty reaction.");
        react(r, text, State.now());
        if (f.flag("video_like")) like(r, true, State.now());
        return Out.loginOk("Your reaction has been sent.");
    }

    private static Object report(Form f) {
        State.VideoRequest r = s().request(f.get("request_id"));
        if (r == null) return Out.loginFail("Video not found.", "Invalid request.");
        if (f.get("reason").isEmpty()) return Out.loginFail("Please enter a reason.", "Empty reason.");
        State.Report x = new State.Report();
        x.reason = f.get("reason");
        s().reports.add(x);
        r.reported = true;
        return Out.loginOk("Thank you. We will review this video.");
    }

    /** The download link of a video given by its URL. */
    private static Object download(Form f) {
        String v = f.get("video");
        String path = v.substring(v.indexOf("/files/") + 1);
        if (!v.contains("/files/") || !s().files.containsKey(path)) return Out.fail("Video not found.");
        return Out.ok("Download ready.", Out.obj("link", ApiServer.url(path)));
    }
}
