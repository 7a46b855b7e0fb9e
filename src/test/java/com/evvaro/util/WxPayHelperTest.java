/*
 * Checks the payment helper's XML in both directions. The order it builds is parsed back field by
 * field and its signature recomputed. The prepay answer it parses must yield a payment request
 * signed over its own fields, and failed, malformed or null answers must give null. expectedSign
 * recomputes the signature independently, so a change to field names, sort order or the key breaks
 * these tests.
 */
package com.evvaro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

public class WxPayHelperTest {

    @Test
    public void unifiedOrderHoldsTheFieldsAndAMatchingSign() throws Exception {
        // The body contains XML special characters, which must survive building and parsing
        // unchanged.
        Map<String, String> order = readXml(WxPayHelper.createUnifiedOrder("维修费 <A&B>", 1250, "http://example.com/notify"));

        assertEquals(WxPayHelper.APP_ID, order.get("appid"));
        assertEquals(WxPayHelper.MCH_ID, order.get("mch_id"));
        assertEquals("维修费 <A&B>", order.get("body"));
        assertEquals("1250", order.get("total_fee"));
        assertEquals("http://example.com/notify", order.get("notify_url"));
        assertEquals("APP", order.get("trade_type"));
        // The order number must equal the helper's current value right after the order is built.
        assertEquals(WxPayHelper.getOutTradeNo(), order.get("out_trade_no"));
        assertNotNull(order.get("nonce_str"));
        assertNotNull(order.get("spbill_create_ip"));
        // Recomputing over every parsed field checks that the sign covers all the others.
        assertEquals(expectedSign(order), order.get("sign"));
    }

    @Test
    public void prepayAnswerGivesASignedPayReq() throws Exception {
        PayReq req = WxPayHelper.parsePrepayResponse("<xml><return_code><![CDATA[SUCCESS]]></return_code>"
                + "<return_msg><![CDATA[OK]]></return_msg><result_code><![CDATA[SUCCESS]]></result_code>"
                + "<prepay_id><![CDATA[wx2017080110000012345]]></prepay_id><trade_type><![CDATA[APP]]></trade_type></xml>");

        assertNotNull(req);
        assertEquals(WxPayHelper.APP_ID, req.appId);
        assertEquals(WxPayHelper.MCH_ID, req.partnerId);
        assertEquals("wx2017080110000012345", req.prepayId);
        assertEquals("Sign=WXPay", req.packageValue);
        // This signature is computed over the six request fields under lowercase keys, which
        // differ from the request's field names.
        Map<String, String> params = new TreeMap<>();
        params.put("appid", req.appId);
        params.put("partnerid", req.partnerId);
        params.put("prepayid", req.prepayId);
        params.put("package", req.packageValue);
        params.put("noncestr", req.nonceStr);
        params.put("timestamp", req.timeStamp);
        assertEquals(expectedSign(params), req.sign);
    }

    @Test
    public void badAnswersGiveNull() {
        // A failed return code, a failed result code, text that is not XML, and null all give null
        // rather than an exception.
        assertNull(WxPayHelper.parsePrepayResponse("<xml><return_code>FAIL</return_code>"
                + "<return_msg>签名错误</return_msg></xml>"));
        assertNull(WxPayHelper.parsePrepayResponse("<xml><return_code>SUCCESS</return_code>"
                + "<result_code>FAIL</result_code><err_code>ORDERPAID</err_code></xml>"));
        assertNull(WxPayHelper.parsePrepayResponse("not xml"));
        assertNull(WxPayHelper.parsePrepayResponse(null));
    }

    private static Map<String, String> readXml(String xml) throws Exception {
        // Each child of the root element becomes one map entry of tag name and text, so CDATA
        // sections read as plain text.
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement().getChildNodes();
        Map<String, String> map = new TreeMap<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            map.put(node.getNodeName(), node.getTextContent());
        }
        return map;
    }

    /** upper-case MD5 of the sorted "k=v&..." (no sign, no empty values) + "&key=" + API key */
    private static String expectedSign(Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap sorts the keys; for example, appid=x and body=y give
        // "appid=x&body=y&key=" followed by the API key.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!entry.getKey().equals("sign") && !entry.getValue().isEmpty()) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        sb.append("key=").append(WxPayHelper.API_KEY);
        StringBuilder hex = new StringBuilder();
        // Each digest byte becomes two uppercase hex digits, giving 32 characters in all.
        for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
