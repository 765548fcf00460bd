// Stand-in for the app's API server, which can't be had here: notifications (the alert list grouped
// by day, marking one or all read, the notification settings) and help/feedback messages.
package apistub;

import static apistub.ApiServer.s;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class AlertApi {
    private AlertApi() {
    }

    private static final String[] NOTIFICATION_KEYS = {"messages_push_notifications", "messages_email_notifications",
            "promotions_push_notifications", "promotions_email_notifications",
            "promotions_textmessage_notifications", "promotions_phonecalls_notifications"};

    static void register(Map<String, ApiServer.Handler> r) {
        r.put("get_alerts_data", AlertApi::alerts);
        r.put("mark_notification_read", AlertApi::markRead);
        r.put("get_notification_setting", AlertApi::getSettings);
        r.put("update_notification_setting", AlertApi::updateSettings);
        r.put("help_feedback", AlertApi::helpFeedback);
    }

    /** The user's alerts, newest first, grouped under "Today", "Yesterday" or the date. */
    private static Object alerts(Form f) {
        State.User u = s().user(f.get("user_id"));
        if (u == null) return Out.fail("Please log in to see your notifications.");
        List<State.Alert> list = s().alertsFor(u.id);
        list.sort((a, b) -> a.created != b.created ? Long.compare(b.created, a.created) : Integer.compare(b.id, a.id));
        ZoneId zone = TimeZone.getDefault().toZoneId();
        LocalDate today = LocalDate.now(zone);
        boolean ar = "ar".equals(u.language);
        DateTimeFormatter fmt = DateTimeFormatter.ofPattern("d MMM yyyy", ar ? new Locale("ar") : Locale.ENGLISH);
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (State.Alert a : list) {
            LocalDate d = Instant.ofEpochSecond(a.created).atZone(zone).toLocalDate();
            String label = d.equals(today) ? (ar ? "اليوم" : "Today")
                    : d.equals(today.minusDays(1)) ? (ar ? "أمس" : "Yesterday") : d.format(fmt);
            groups.computeIfAbsent(label, k -> new ArrayList<>()).add(Out.obj(
                    "id", a.id, "type", a.type, "message", a.message, "image", ApiServer.url(a.image),
                    "alert_data", a.alertData, "is_read", a.read));
        }
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : groups.entrySet()) data.add(Out.obj("time", e.getKey(), "data", e.getValue()));
        Map<String, Object> m = Out.ok(data.isEmpty() ? "No notifications yet." : "Notifications.");
        m.put("all_alert_read", s().allAlertsRead(u.id));
        m.put("data", data);
        return m;
    }

    /** type "all" marks every alert of the user read; otherwise alert_id names the one to mark. */
    private static Object markRead(Form f) {
        State.User u = s().user(f.get("user_id"));
        if (u == null) return Out.fail("User not found.");
        if (f.get("type").equalsIgnoreCase("all")) {
            for (State.Alert a : s().alertsFor(u.id)) a.read = true;
        } else {
            State.Alert found = null;
            for (State.Alert a : s().alertsFor(u.id)) {
                if (String.valueOf(a.id).equals(f.get("alert_id"))) found = a;
            }
            if (found == null) return Out.fail("Notification not found.");
            found.read = true;
        }
        return Out.ok(f.get("type").equalsIgnoreCase("all") ? "All notifications are marked as read." : "Notification read.", Out.obj("all_alert_read", s().allAlertsRead(u.id)));
    }

    private static Object getSettings(Form f) {
        State.User u = s().user(f.get("user_id"));
        if (u == null) return Out.fail("User not found.");
        Map<String, Object> data = Out.obj("id", u.id);
        for (String k : NOTIFICATION_KEYS) data.put(k, u.notificationSettings.getOrDefault(k, 1));
        return Out.ok("Notification settings.", data);
    }

    private static Object updateSettings(Form f) {
        State.User u = s().user(f.get("user_id"));
        if (u == null) return Out.loginFail("User not found.", "Invalid user.");
        for (String k : NOTIFICATION_KEYS) {
            if (f.has(k)) u.notificationSettings.put(k, f.getInt(k, 0) == 0 ? 0 : 1);
        }
        return Out.loginOk("Your notification settings have been saved.");
    }

    private static Object helpFeedback(Form f) {
        if (f.get("message").isEmpty() && f.get("feedback_for").isEmpty()) return Out.loginFail("Please choose a topic.", "Empty message.");
        State.Feedback x = new State.Feedback();
        x.userId = f.get("user_id");
        x.type = f.get("type");
        x.feedbackFor = f.get("feedback_for");
        x.message = f.get("message");
        // The message is only added to the state's feedback list. Nobody is contacted from here,
        // though the answer for a non-feedback type says the support team will get in touch.
        s().feedback.add(x);
        return Out.loginOk("feedback".equalsIgnoreCase(x.type) ? "Thank you for your feedback."
                : "Thank you. Our support team will contact you soon.");
    }
}
