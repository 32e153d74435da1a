/*
 * Stand-in for the SDK's server (payment, coupons, real-name check), which can't be had here: a plain
 * in-memory HTTP server for one user. Every answer is computed from the request and the state below.
 * Started in-process by the tests and the launcher, or alone: java stubs/CcPayServer.java PORT
 * The wallet stays at 0 and a real-name record under review unless a test's own call changes them.
 */
package com.garnorio.ccpay.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CcPayServer {
    private static final Pattern FIELD = Pattern.compile("\"(\\w+)\":(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,}]+))");
    private final HttpServer server;
    private final List<Map<String, Object>> catalogue = List.of(map("couponCode", "C10", "name", "10元代金券", "price", 10),
            map("couponCode", "C20", "name", "20元代金券", "price", 20), map("couponCode", "C50", "name", "满200减50", "price", 50));
    private final List<Object> claimed = new ArrayList<>();
    private final Map<String, Object> auth = map("userAuthStatus", "no_auth");
    private final Map<String, Double> orders = new HashMap<>();
    private int orderCount;
    public volatile double balance;

    public CcPayServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public synchronized void approveAuth() {
        auth.put("userAuthStatus", "has_auth");
    }

    private synchronized Void handle(HttpExchange ex) throws IOException {
        Map<String, String> req = new HashMap<>();
        Matcher m = FIELD.matcher(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        while (m.find()) req.put(m.group(1), null != m.group(2) ? m.group(2).replaceAll("\\\\(.)", "$1") : m.group(3));
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/", path = ex.getRequestURI().getPath();
        Object data = null;
        switch (path) {
            case "/coupon/list" -> data = map("list", catalogue);
            case "/coupon/mine" -> data = map("list", claimed);
            case "/coupon/get" -> {
                data = catalogue.stream().filter(c -> c.get("couponCode").equals(req.get("couponCode"))).findFirst().orElse(null);
                if (null == data) return reply(ex, 404, "优惠券不存在", null);
                if (claimed.contains(data)) return reply(ex, 409, "该优惠券已领取", null);
                claimed.add(data);
            }
            case "/auth/submit" -> {
                auth.putAll(map("userAuthStatus", "authing", "realName", req.get("realName"), "idNumber", req.get("idNumber")));
                data = auth;
            }
            case "/auth/status" -> data = auth;
            case "/order/info" -> data = map("channelList", List.of(
                    map("channelType", "ccplaypay", "name", "CC钱包", "supportCoupon", true, "supportWelfareCoin", true, "enable", true),
                    map("channelType", "alipay", "name", "支付宝", "supportCoupon", true, "supportWelfareCoin", false, "enable", true),
                    map("channelType", "rechargecard", "name", "充值卡", "supportCoupon", false, "supportWelfareCoin", false, "enable", true)));
            case "/order/pay" -> {
                String coupon = req.getOrDefault("couponCode", "");
                if (!coupon.isEmpty() && claimed.stream().noneMatch(c -> ((Map<?, ?>) c).get("couponCode").equals(coupon))) {
                    return reply(ex, 400, "优惠券不可用", null);
                }
                String orderNo = "P" + ++orderCount;
                orders.put(orderNo, Double.parseDouble(req.get("amount")));
                data = map("orderNo", orderNo, "money", req.get("amount"), "token", UUID.randomUUID().toString(),
                        "payUrl", base + "pay?channel=" + req.get("channel") + "&orderNo=" + orderNo);
            }
            case "/wallet" -> data = map("balance", balance, "rechargeUrl", base + "recharge");
            case "/wallet/pay" -> {
                Double amount = orders.get(req.get("orderNo"));
                if (null == amount) return reply(ex, 404, "订单不存在", null);
                if (balance < amount) return reply(ex, 1001, String.format("余额%.2f元, 还差%.2f元", balance, amount - balance), null);
                balance -= amount;
                data = map("orderNo", req.get("orderNo"), "paid", orders.remove(req.get("orderNo")));
            }
            case "/recharge", "/pay" -> data = map("balance", balance, "unpaidOrders", orders);
            default -> {
                return reply(ex, 404, "no such call: " + path, null);
            }
        }
        return reply(ex, 200, "ok", data);
    }

    private static Void reply(HttpExchange ex, int code, String msg, Object data) throws IOException {
        byte[] body = toJson(map("code", code, "msg", msg, "data", data)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
        return null;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String toJson(Object o) {
        StringJoiner j;
        if (o instanceof Map<?, ?> map) {
            j = new StringJoiner(",", "{", "}");
            map.forEach((k, v) -> j.add(toJson(k) + ":" + toJson(v)));
        } else if (o instanceof List<?> list) {
            j = new StringJoiner(",", "[", "]");
            list.forEach(v -> j.add(toJson(v)));
        } else {
            return o instanceof String s ? '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"' : String.valueOf(o);
        }
        return j.toString();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("CcPayServer on port " + new CcPayServer(Integer.parseInt(args[0])).port());
    }
}
