/*
 * Spring exception resolver that answers Ajax requests (X-Requested-With: XMLHttpRequest) by
 * writing an error message straight into the response, and sends all other requests to a
 * configured error view. The message comes from the prompt template, filled with either the
 * exception message or a fixed cause tag depending on isReveal, then passed through the
 * overridable wrap hook. The three setters must run before any exception is resolved.
 */
package com.welrilia.common.web.exception;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description：异常处理总线（异常解析器）
 */
public class SimpleExceptionBus implements HandlerExceptionResolver {

    private static final Logger LOGGER = LoggerFactory.getLogger(SimpleExceptionBus.class);

    private static final String CAUSE_UK = "cause:unknown";

    private static final String CAUSE_REC = "cause:runtime-exception";

    private static final String CAUSE_CEC = "cause:check-exception";

    private static final String DEFAULT_PROMPT = "服务器繁忙";

    /**
     * This is a format template with one %s, built by setPrompt. Any other % sequence in the
     * configured text is also interpreted by String.format.
     */
    public String prompt;
    public Boolean isReveal;
    public String errorPage;

    /**
     * 将异常信息进行 wrap 处理后再输出，默认不做处理
     *
     * @param e         异常信息
     * @param errorInfo 服务器监听的错误信息
     */
    public Object wrap(Exception e, String errorInfo) {
        return errorInfo;
    }

    @Override
    public ModelAndView resolveException(HttpServletRequest request,
                                         HttpServletResponse response, Object handler, Exception e) {
        if (isAjaxRequest(request)) {
            Object wrap = wrap(e, extractErrorInfo(e));
            outputErrorInfo(response, wrap);
            // An empty view tells the DispatcherServlet the exception is handled, nothing to render.
            return new ModelAndView();
        } else {
            return new ModelAndView(errorPage);
        }
    }

    private void outputErrorInfo(HttpServletResponse response, Object wrap) {
        PrintWriter out = null;
        try {
            response.setContentType("text/html;charset=UTF-8");
            response.setCharacterEncoding("UTF-8");
            out = response.getWriter();
        } catch (IOException ex) {
            LOGGER.error("统一处理异常发生错误:", ex);
            return;
        } finally {
            // Writing happens in finally only once the writer was obtained, so if getWriter
            // throws, out stays null and no body is sent. Strings are written raw and any other
            // wrap result as fastjson JSON, both under a text/html content type.
            if (out != null) {
                if (wrap instanceof String) {
                    out.write((String) wrap);
                } else {
                    out.write(JSON.toJSONString(wrap));
                }
                out.close();
            }
        }
    }

    /**
     * 从异常中抽取错误信息
     *
     * @param e 异常信息
     */
    private String extractErrorInfo(Exception e) {
        String errorInfo = "";
        // Unboxing isReveal requires setIsReveal to have run. When the cause is hidden, a null
        // exception leaves the message empty.
        if (!this.isReveal) {
            if (e instanceof RuntimeException) {
                errorInfo = String.format(this.prompt, CAUSE_REC);
            } else if (e != null) {
                errorInfo = String.format(this.prompt, CAUSE_CEC);
            }
        } else {
            errorInfo = String.format(this.prompt, e.getMessage());
        }
        return errorInfo;
    }

    /**
     * 判断当前请求是否为Ajax请求
     *
     * @param request
     * @return true-ajax请求
     */
    private boolean isAjaxRequest(HttpServletRequest request) {
        return "XMLHttpRequest".equalsIgnoreCase(request.getHeader("X-Requested-With"));
    }

    public void setErrorPage(String errorPage) {
        if (StringUtils.isEmpty(errorPage)) {
            errorPage = "view/500";
        }

        this.errorPage = errorPage;
    }

    public void setIsReveal(String isReveal) {
        // Only a case-insensitive "true" enables revealing, and null or any other text gives
        // false.
        this.isReveal = Boolean.parseBoolean(isReveal);
    }

    public void setPrompt(String prompt) {
        if (StringUtils.isEmpty(prompt)) {
            prompt = DEFAULT_PROMPT;
        }

        // For example, "Busy" becomes "Busy(%s)", which is later rendered as
        // "Busy(cause:runtime-exception)" for a hidden runtime exception.
        this.prompt = prompt + "(%s)";
    }
}
