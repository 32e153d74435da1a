// Stand-in for the SDK's server, which can't be had here: coupons, real-name check, orders and wallet of one user, in
// memory. The wallet stays at 0 and a real-name record under review unless a test changes them. Alone: java THIS PORT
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
    private final List<Map<String, Object>> coupons = List.of(Map.of("couponCode", "C10", "name", "10元代金券", "price", 10),
            Map.of("couponCode", "C20", "name", "20元代金券", "price", 20), Map.of("couponCode", "C50", "name", "满200减50", "price", 50));
    private final List<Object> claimed = new ArrayList<>();
    private final Map<String, Object> auth = new HashMap<>(Map.of("userAuthStatus", "no_auth"));
    private final Map<String, Double> orders = new HashMap<>();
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

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> req = new HashMap<>();
        Matcher m = FIELD.matcher(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        while (m.find()) req.put(m.group(1), null != m.group(2) ? m.group(2).replaceAll("\\\\(.)", "$1") : m.group(3));
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/", orderNo = req.get("orderNo");
        Object data = null, code = 200, msg = "ok";
        switch (ex.getRequestURI().getPath()) {
            case "/coupon/list" -> data = Map.of("list", coupons);
            case "/coupon/mine" -> data = Map.of("list", claimed);
            case "/coupon/get" -> {
                data = coupons.stream().filter(c -> c.get("couponCode").equals(req.get("couponCode"))).findFirst().orElse(null);
                if (null == data || claimed.contains(data)) {
                    code = 409;
                    msg = null == data ? "优惠券不存在" : "该优惠券已领取";
                } else {
                    claimed.add(data);
                }
            }
            case "/auth/submit" -> {
                auth.putAll(Map.of("userAuthStatus", "authing", "realName", req.get("realName"), "idNumber", req.get("idNumber")));
                data = auth;
            }
            case "/auth/status" -> data = auth;
            case "/order/info" -> data = Map.of("channelList", List.of(channel("ccplaypay", "CC钱包", true, true),
                    channel("alipay", "支付宝", true, false), channel("rechargecard", "充值卡", false, false)));
            case "/order/pay" -> {
                orderNo = "P" + (orders.size() + 1);
                orders.put(orderNo, Double.valueOf(req.get("amount")));
                data = Map.of("orderNo", orderNo, "money", req.get("amount"), "token", orderNo.hashCode(),
                        "payUrl", base + "pay?channel=" + req.get("channel") + "&orderNo=" + orderNo);
            }
            case "/wallet" -> data = Map.of("balance", balance, "rechargeUrl", base + "recharge");
            case "/wallet/pay" -> {
                double amount = orders.getOrDefault(orderNo, Double.NaN);
                if (balance < amount) {
                    code = 1001;
                    msg = String.format("余额%.2f元, 还差%.2f元", balance, amount - balance);
                } else if (amount > 0) {
                    balance -= amount;
                    orders.put(orderNo, 0d);
                } else {
                    code = 404;
                    msg = "订单不存在或已支付";
                }
            }
            case "/recharge", "/pay" -> data = Map.of("balance", balance, "orders", orders);
            default -> {
                code = 404;
                msg = "no such call";
            }
        }
        byte[] body = toJson(Map.of("code", code, "msg", msg, "data", null == data ? Map.of() : data)).getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static Map<String, Object> channel(String type, String name, boolean coupon, boolean welfareCoin) {
        return Map.of("channelType", type, "name", name, "supportCoupon", coupon, "supportWelfareCoin", welfareCoin, "enable", true);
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
