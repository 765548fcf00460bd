// Stand-in for the app's API server, which can't be had here: accounts and sessions (signup, login
// by email or social account, forgot/verify/reset password, change password, logout, device and
// language, e-mail check, profile completion and profile picture). Answers are LoginModel.
package apistub;

import static apistub.ApiServer.s;

import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class AccountApi {
    private AccountApi() {
    }

    private static final Random RANDOM = new Random();

    static void register(Map<String, ApiServer.Handler> r) {
        r.put("signup", AccountApi::signup);
        r.put("login", AccountApi::login);
        r.put("forgot_password", AccountApi::forgotPassword);
        r.put("verify_otp", AccountApi::verifyOtp);
        r.put("reset_password", AccountApi::resetPassword);
        r.put("update_password", AccountApi::updatePassword);
        r.put("logout", AccountApi::logout);
        r.put("add_device", AccountApi::addDevice);
        r.put("language_preferences", AccountApi::languagePreferences);
        r.put("validate_email", AccountApi::validateEmail);
        r.put("complete_customer_profile", AccountApi::completeProfileMultipart);
        r.put("upload_image", AccountApi::uploadImage);
    }

    /** A new customer account. */
    static State.User newCustomer(String email, String password, String lang) {
        State st = s();
        State.User u = new State.User();
        u.id = st.nextUserId++;
        u.email = email;
        u.password = password;
        u.language = Out.lang(lang);
        u.referralCode = "R" + u.id;
        st.users.put(u.id, u);
        return u;
    }

    private static void session(State.User u, Form f) {
        if (f.has("fcm_token")) u.fcmToken = f.get("fcm_token");
        if (f.has("Pref_lang")) u.language = Out.lang(f.get("Pref_lang"));
    }

    private static Object signup(Form f) {
        String email = f.get("email");
        if (email.isEmpty() || !email.contains("@")) return Out.loginFail("Please enter a valid email.", "Invalid email.");
        if (f.get("password").isEmpty()) return Out.loginFail("Please enter a password.", "Invalid password.");
        if (s().userByEmail(email) != null) return Out.loginFail("This email is already registered. Please log in.", "Email exists.");
        State.User u = newCustomer(email, f.get("password"), f.get("Pref_lang"));
        session(u, f);
        return Views.loginOk("Your account has been created.", u);
    }

    private static Object login(Form f) {
        String type = f.get("login_type").toLowerCase(Locale.ROOT);
        if (type.equals("google") || type.equals("facebook") || type.equals("instagram")) return socialLogin(f, type);
        State.User u = s().userByEmail(f.get("email"));
        if (u == null) return Out.loginFail("No account was found with this email.", "Invalid email.");
        if (u.password.isEmpty() || !u.password.equals(f.get("password"))) {
            return Out.loginFail("The password is incorrect.", "Invalid password.");
        }
        session(u, f);
        return Views.loginOk("You are logged in.", u);
    }

    /** Google, Facebook or Instagram: the social id (or the email) finds the account; an unknown one is created. */
    private static Object socialLogin(Form f, String type) {
        String socialId = f.get("social_id");
        String email = f.get("email");
        if (socialId.isEmpty() && email.isEmpty()) return Out.loginFail("The sign-in gave no account id.", "Invalid social id.");
        State.User u = null;
        if (!socialId.isEmpty()) {
            for (State.User x : s().users.values()) {
                if (x.loginType.equals(type) && x.socialId.equals(socialId)) u = x;
            }
        }
        if (u == null && !email.isEmpty()) u = s().userByEmail(email);
        if (u == null) {
            u = newCustomer(email, "", f.get("Pref_lang"));
            u.loginType = type;
            u.socialId = socialId;
            u.firstname = f.get("firstname");
            u.lastname = f.get("lastname");
            u.profileImg = f.get("profile_image");
            u.gender = f.get("gender");
            u.dob = f.get("dob");
            u.telephone = f.get("telephone");
        } else if (u.socialId.isEmpty() && !socialId.isEmpty()) {
            u.loginType = type;
            u.socialId = socialId;
        }
        session(u, f);
        return Views.loginOk("You are logged in.", u);
    }

    private static Object forgotPassword(Form f) {
        State.User u = s().userByEmail(f.get("email"));
        if (u == null) return Out.loginFail("No account was found with this email.", "Invalid email.");
        State.Otp o = new State.Otp();
        o.code = String.format("%04d", RANDOM.nextInt(10000));
        o.email = u.email;
        o.userId = u.id;
        // Only the state's otp list gets the code, for tests to read through ApiServer.state(). No
        // e-mail is sent from here, though the answer says a code and a reset link were sent.
        s().otps.add(o);
        return Out.loginOk("We have sent a verification code and a reset link to " + u.email + ".");
    }

    private static Object verifyOtp(Form f) {
        String code = f.get("otp");
        State.Otp found = null;
        for (State.Otp o : s().otps) {
            if (o.code.equals(code) && !o.used) found = o;
        }
        if (found == null) return Out.loginFail("The verification code is not valid.", "Invalid otp.");
        return Views.loginOk("The code is verified.", s().users.get(found.userId));
    }

    private static Object resetPassword(Form f) {
        State.User u = s().userByEmail(f.get("email"));
        // A reset link's token comes back in the email field (Welcome hands it to ResetPassword).
        for (State.Otp o : s().otps) {
            if (u == null && o.code.equals(f.get("email")) && !o.used) u = s().users.get(o.userId);
        }
        if (u == null) return Out.loginFail("No account was found with this email.", "Invalid email.");
        State.Otp pending = null;
        for (State.Otp o : s().otps) {
            if (o.userId == u.id && !o.used) pending = o;
        }
        if (pending == null) return Out.loginFail("No password reset was requested for this email.", "No reset requested.");
        if (f.get("password").isEmpty()) return Out.loginFail("Please enter a new password.", "Invalid password.");
        for (State.Otp o : s().otps) {
            if (o.userId == u.id) o.used = true;
        }
        u.password = f.get("password");
        session(u, f);
        return Views.loginOk("Your password has been changed.", u);
    }

    private static Object updatePassword(Form f) {
        State.User u = s().user(f.get("user_id"));
        if (u == null) return Out.loginFail("User not found.", "Invalid user.");
        if (!u.password.equals(f.get("current_password"))) return Out.loginFail("The current password is incorrect.", "Invalid password.");
        if (f.get("new_password").isEmpty()) return Out.loginFail("Please enter a new password.", "Invalid password.");
        u.password = f.get("new_password");
        return Views.loginOk("Your password has been changed.", u);
    }

    private static Object logout(Form f) {
        State.User u = s().user(f.get("user_id"));
        if (u != null) u.fcmToken = "";
        return Out.loginOk("You are logged out.");
    }

    private static Object addDevice(Form f) {
        State.Device d = new State.Device();
        d.deviceType = f.get("device_type");
        s().devices.add(d);
        return Out.loginOk("Device added.");
    }

    private static Object languagePreferences(Form f) {
        String lang = Out.lang(f.get("language"));
        State.User u = s().user(f.get("user_id"));
        Map<String, Object> m = Out.ok("Language saved.");
        m.put("error_type", "");
        if (u != null) {
            u.language = lang;
            m.put("data", Views.userData(u));
        } else {
            m.put("data", Views.guestData(lang));
        }
        return m;
    }

    private static Object validateEmail(Form f) {
        String email = f.get("email");
        if (email.isEmpty() || !email.contains("@")) return Out.loginFail("Please enter a valid email.", "Invalid email.");
        State.User owner = s().userByEmail(email);
        State.User u = s().user(f.get("user_id"));
        if (owner != null && owner != u) return Out.loginFail("This email is already used by another account.", "Email exists.");
        return Out.loginOk("The email can be used.");
    }

    /** complete_customer_profile: the picture as a file part "profile_img". */
    private static Object completeProfileMultipart(Form f) {
        State.User u = s().user(f.get("user_id"));
        if (u == null) return Out.loginFail("User not found.", "Invalid user.");
        String email = f.get("email");
        if (!email.isEmpty() && !email.equalsIgnoreCase(u.email)) {
            State.User owner = s().userByEmail(email);
            if (owner != null && owner != u) return Out.loginFail("This email is already used by another account.", "Email exists.");
            u.email = email;
        }
        if (f.has("firstname")) u.firstname = f.get("firstname");
        if (f.has("lastname")) u.lastname = f.get("lastname");
        if (f.has("gender")) u.gender = f.get("gender");
        if (f.has("dob")) u.dob = f.get("dob");
        if (f.has("telephone")) u.telephone = f.get("telephone");
        if (f.has("nationality")) u.nationalityId = f.getInt("nationality", u.nationalityId);
        if (f.has("dialing_code")) u.dialingCodeId = f.getInt("dialing_code", u.dialingCodeId);
        Form.Part img = f.file("profile_img");
        if (img != null && (f.flag("profile_img_update") || !f.has("profile_img_update"))) u.profileImg = Views.store(img);
        if (f.flag("category_update")) {
            u.preferences.clear();
            u.preferences.addAll(f.list("categories"));
        }
        u.profileCompleted = true;
        return Views.loginOk("Your profile has been saved.", u);
    }

    private static Object uploadImage(Form f) {
        State.User u = s().user(f.get("user_id"));
        if (u == null) return Out.loginFail("User not found.", "Invalid user.");
        Form.Part img = f.file("profile_img");
        if (img == null) return Out.loginFail("No picture was sent.", "No file.");
        u.profileImg = Views.store(img);
        return Views.loginOk("Your profile picture has been updated.", u);
    }
}
