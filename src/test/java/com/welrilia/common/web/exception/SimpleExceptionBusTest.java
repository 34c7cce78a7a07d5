/*
 * Drives a SimpleExceptionBus through MockMvc, with a controller that throws either an unchecked
 * or a checked exception. Requests carrying X-Requested-With: XMLHttpRequest get the prompt plus a
 * cause, runtime-exception or check-exception, or plus the exception message when reveal is true.
 * A subclass that overrides wrap gets its object written as JSON instead. Requests without that
 * header get a view, view/500 by default or the configured error page.
 */
package com.welrilia.common.web.exception;

import java.io.IOException;
import java.util.Collections;

import org.junit.Test;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

public class SimpleExceptionBusTest {

    @RestController
    public static class FailingController {

        @GetMapping("/runtime")
        public String runtime() {
            throw new IllegalStateException("boom");
        }

        @GetMapping("/checked")
        public String checked() throws IOException {
            throw new IOException("disk");
        }
    }

    /**
     * Each call configures the bus and installs it as the only exception resolver, so nothing else
     * can handle the thrown exception.
     */
    private MockMvc mvc(SimpleExceptionBus bus, String reveal, String errorPage) {
        bus.setPrompt("busy");
        bus.setIsReveal(reveal);
        bus.setErrorPage(errorPage);
        return MockMvcBuilders.standaloneSetup(new FailingController())
                .setHandlerExceptionResolvers(bus).build();
    }

    private MockHttpServletRequestBuilder ajax(String url) {
        // The tests mark ajax requests with this header alone; requests without it take the
        // error-page path.
        return get(url).header("X-Requested-With", "XMLHttpRequest");
    }

    @Test
    public void ajaxGetsPromptWithCause() throws Exception {
        MockMvc mvc = mvc(new SimpleExceptionBus(), "false", null);
        mvc.perform(ajax("/runtime")).andExpect(content().string("busy(cause:runtime-exception)"))
                .andExpect(header().string("Content-Type", "text/html;charset=UTF-8"));
        mvc.perform(ajax("/checked")).andExpect(content().string("busy(cause:check-exception)"));
    }

    @Test
    public void ajaxGetsMessageWhenRevealedAndWrappedObjectAsJson() throws Exception {
        mvc(new SimpleExceptionBus(), "true", null).perform(ajax("/runtime"))
                .andExpect(content().string("busy(boom)"));
        SimpleExceptionBus wrapping = new SimpleExceptionBus() {
            // Overriding wrap changes only the body's form; the errorInfo passed in is still the
            // prompt with its cause.
            @Override
            public Object wrap(Exception e, String errorInfo) {
                return Collections.singletonMap("error", errorInfo);
            }
        };
        mvc(wrapping, "false", null).perform(ajax("/runtime"))
                .andExpect(content().string("{\"error\":\"busy(cause:runtime-exception)\"}"));
    }

    @Test
    public void otherRequestsGetErrorPage() throws Exception {
        // A null error page falls back to view/500; the second call shows a set page name is used
        // as the view.
        mvc(new SimpleExceptionBus(), "false", null).perform(get("/runtime")).andExpect(view().name("view/500"));
        mvc(new SimpleExceptionBus(), "false", "error").perform(get("/checked")).andExpect(view().name("error"));
    }

}
