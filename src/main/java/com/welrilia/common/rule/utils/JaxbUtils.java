/*
 * Unmarshals XML text or an XML stream into a given class. Both public overloads wrap their input
 * in a StreamSource and pass it to one private method, which builds a new JAXBContext for the
 * class on every call.
 */
package com.welrilia.common.rule.utils;

import java.io.InputStream;
import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

/**
 * JAXB helpers; the classes are bound through their JAXB annotations.
 */
public class JaxbUtils {

    /**
     * 将xml文本转为clazz对象
     */
    public static <T> T xml2Obj(Class<T> clazz, String xml) throws JAXBException {
        return xml2Obj(clazz, new StreamSource(new StringReader(xml)));
    }

    /**
     * 将xml流转为clazz对象
     */
    public static <T> T xml2Obj(Class<T> clazz, InputStream xml) throws JAXBException {
        return xml2Obj(clazz, new StreamSource(xml));
    }

    private static <T> T xml2Obj(Class<T> clazz, Source source) throws JAXBException {
        // Unmarshalling with a declared type binds the root to clazz whatever the root element is
        // named; getValue then unwraps the JAXBElement.
        return JAXBContext.newInstance(clazz).createUnmarshaller().unmarshal(source, clazz).getValue();
    }

}
