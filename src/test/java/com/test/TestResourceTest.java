/*
 * Runs the /api endpoints through MockMvc against a full Spring Boot context and checks only the
 * response bodies. The isAuthenticated test passes one MockHttpSession to several requests so that
 * a login carries over to them.
 */
package com.test;

import static org.hamcrest.Matchers.matchesPattern;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class TestResourceTest {
	@Autowired
	MockMvc mvc;

	@Test
	void ping() throws Exception {
		// The whole body must match: "Hello World! ", two words, a number, any text, then four
		// digits.
		mvc.perform(get("/api/ping")).andExpect(content().string(matchesPattern("Hello World! \\w+ \\w+ \\d+ .* \\d{4}")));
	}

	@Test
	void authenticate() throws Exception {
		mvc.perform(get("/api/authenticate?uid=ann&pwd=ann")).andExpect(content().string("Authenticated"));
		mvc.perform(get("/api/authenticate?uid=ann&pwd=bob")).andExpect(content().string("Invalid uid/pwd"));
		// A request with no uid or pwd gets the same reply as a wrong password.
		mvc.perform(get("/api/authenticate")).andExpect(content().string("Invalid uid/pwd"));
	}

	@Test
	void isAuthenticated() throws Exception {
		MockHttpSession session = new MockHttpSession();
		// This call has no check of its own; it only logs in ann within the shared session.
		mvc.perform(get("/api/authenticate?uid=ann&pwd=ann").session(session));
		mvc.perform(get("/api/isAuthenticated?uid=ann").session(session)).andExpect(content().string("true"));
		mvc.perform(get("/api/isAuthenticated?uid=bob").session(session)).andExpect(content().string("false"));
		// Without the session the same uid gives false, so the login state is kept per session.
		mvc.perform(get("/api/isAuthenticated?uid=ann")).andExpect(content().string("false"));
	}
}
