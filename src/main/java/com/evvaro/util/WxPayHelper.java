/*
 * WeChat Pay from the client in two steps. createUnifiedOrder builds the signed XML body for the
 * unified-order service and records the order number. parsePrepayResponse reads the service's XML
 * answer and builds the PayReq. Both steps sign through sign and md5, while toXml and fromXml
 * convert between flat XML and maps.
 */
package com.evvaro.util;

import com.tencent.mm.opensdk.modelpay.PayReq;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * WeChat APP pay done on the client: builds the signed unified-order request and turns the
 * prepay answer into the signed PayReq that the WeChat app is started with. Both signatures are
 * the upper-case MD5 of the parameters sorted by name ("k=v&..." without empty values and without
 * sign) followed by "&key=" and the API key.
 */
public class WxPayHelper {
    /** must be the id MyApplication registers with WeChat */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /** placeholder merchant number and API key; the real ones are not part of the source */
    public static final String MCH_ID = "YOUR_MCH_ID";
    public static final String API_KEY = "YOUR_API_KEY";

    /**
     * Shared static state, overwritten by each createUnifiedOrder call and null before the first
     * one.
     */
    private static String outTradeNo;

    /** The order number of the last order built by createUnifiedOrder. */
    public static String getOutTradeNo() {
        return outTradeNo;
    }

    /** The XML body of a unified-order request for an APP payment of totalFeeFen fen. */
    public static String createUnifiedOrder(String body, int totalFeeFen, String notifyUrl) {
        // The current millisecond count followed by a four-digit number from 1000 to 9999, so two
        // orders built in the same millisecond differ only in that random part.
        outTradeNo = System.currentTimeMillis() + String.valueOf(1000 + new Random().nextInt(9000));
        // A TreeMap keeps the keys in name order, which fixes both the signing order and the order
        // of the XML elements.
        Map<String, String> params = new TreeMap<>();
        params.put("appid", APP_ID);
        params.put("mch_id", MCH_ID);
        params.put("nonce_str", nonceStr());
        params.put("body", body);
        params.put("out_trade_no", outTradeNo);
        params.put("total_fee", String.valueOf(totalFeeFen));
        params.put("spbill_create_ip", "127.0.0.1");
        params.put("notify_url", notifyUrl);
        params.put("trade_type", "APP");
        // Must be added last: sign covers only the entries already in the map, so a parameter put
        // after it would go unsigned.
        params.put("sign", sign(params));
        return toXml(params);
    }

    /**
     * The PayReq for the prepay_id of a unified-order answer, or null when the answer is not
     * return_code and result_code SUCCESS or cannot be read.
     */
    public static PayReq parsePrepayResponse(String xml) {
        Map<String, String> answer;
        try {
            // Any parse failure, including a null or non-XML answer, ends in the catch and returns
            // null.
            answer = fromXml(xml);
        } catch (Exception e) {
            return null;
        }
        if (!"SUCCESS".equals(answer.get("return_code")) || !"SUCCESS".equals(answer.get("result_code"))
                || answer.get("prepay_id") == null) {
            return null;
        }
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = MCH_ID;
        req.prepayId = answer.get("prepay_id");
        req.packageValue = "Sign=WXPay";
        // A fresh nonce and a timestamp in seconds are created here, and both are covered by the
        // second signature.
        req.nonceStr = nonceStr();
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> params = new TreeMap<>();
        params.put("appid", req.appId);
        params.put("partnerid", req.partnerId);
        params.put("prepayid", req.prepayId);
        params.put("package", req.packageValue);
        params.put("noncestr", req.nonceStr);
        params.put("timestamp", req.timeStamp);
        // The signature covers the exact values now in req, so none of its fields may change after
        // this line.
        req.sign = sign(params);
        return req;
    }

    private static String nonceStr() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // Copies into a TreeMap, so any map is signed in name order: {b=2, a=1, c=""} becomes
        // "a=1&b=2&key=" plus API_KEY, with c skipped because it is empty.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(entry.getKey()) || entry.getValue() == null || entry.getValue().length() == 0) {
                continue;
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key=").append(API_KEY);
        return md5(sb.toString()).toUpperCase();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0 to 255, so each byte prints as exactly two
                // hex digits; a byte of -1 prints as ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String toXml(Map<String, String> params) {
        StringBuilder sb = new StringBuilder("<xml>");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            // The & has to be escaped first; done last, it would turn the &lt; made for a < into
            // &amp;lt;.
            value = value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            sb.append('<').append(entry.getKey()).append('>').append(value)
                    .append("</").append(entry.getKey()).append('>');
        }
        return sb.append("</xml>").toString();
    }

    /** The child elements of the root as name to text. */
    private static Map<String, String> fromXml(String xml) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
        Map<String, String> map = new HashMap<>();
        NodeList children = root.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            // Only direct element children count: whitespace text between them is skipped, and a
            // repeated name keeps its last value.
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                map.put(node.getNodeName(), node.getTextContent());
            }
        }
        return map;
    }
}
