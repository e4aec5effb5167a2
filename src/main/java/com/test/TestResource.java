/*
 * Serves three GET endpoints under /api: a timestamped ping, a login that stores the uid in the
 * HTTP session, and a check that compares a given uid with the stored one. The two session
 * endpoints share state only through the session's uid attribute.
 */
package com.test;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class TestResource {

    @GetMapping(path = "/ping")
    public String ping() {return "Hello World! "+new Date();}

    @GetMapping(path = "/authenticate")
    public String authenticate(String uid, String pwd, HttpServletRequest req) {
        // Succeeds only when uid is non-null and equals pwd exactly, so uid=a with pwd=a passes,
        // while a null uid fails before equals is called.
        if (uid != null && uid.equals(pwd)) {
            // getSession() creates a session if none exists, so the stored uid is seen by later
            // requests in the same session.
            HttpSession session = req.getSession();
            session.setAttribute("uid", uid);
            return "Authenticated";
        }
        return "Invalid uid/pwd";
    }

    @GetMapping(path = "/isAuthenticated")
    public boolean isAuthenticated(String uid, HttpServletRequest req) {
        HttpSession session = req.getSession();
        try {
            // A missing attribute returns null, and calling toString on it throws, which the catch
            // turns into false; a null uid parameter also gives false.
            String s_uid = session.getAttribute("uid").toString();
            return s_uid.equals(uid);
        } catch (Exception e) {
            // no uid stored in the session
            return false;
        }
    }
}
