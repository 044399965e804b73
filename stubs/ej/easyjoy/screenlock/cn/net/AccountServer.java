package ej.easyjoy.screenlock.cn.net;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import ej.easyjoy.screenlock.cn.vo.AccountCompleteInfo;
import ej.easyjoy.screenlock.cn.vo.Goods;
import ej.easyjoy.screenlock.cn.vo.OrderInfo;
import ej.easyjoy.screenlock.cn.vo.OrderRequest;
import ej.easyjoy.screenlock.cn.vo.SignInInfo;
import ej.easyjoy.screenlock.cn.vo.SignUpInfo;
import ej.easyjoy.screenlock.cn.vo.UpdateAccountInfo;
import ej.easyjoy.screenlock.cn.vo.UpdateEmailInfo;
import ej.easyjoy.screenlock.cn.vo.UpdatePasswordInfo;
import ej.easyjoy.screenlock.cn.vo.User;
import ej.easyjoy.screenlock.cn.vo.UserGoods;
import ej.easyjoy.screenlock.cn.vo.UserInfoRequest;

/**
 * Stands in for the maker's account and VIP server, which cannot be had: a small HTTP server on
 * this machine serving the paths of UserHttpService and SubscribeHttpService from memory (users,
 * passwords, one session token per user, profile, email, head images, third-party links, goods,
 * orders and user goods). Orders stay unpaid; only {@link #markPaid} (a test's own call) pays one.
 * Start it with {@link #startLocal()}, which also points NetManager's setting at it.
 */
public class AccountServer {
    private static class Account {
        User user = new User();
        String password;
        String token;
        List<UserGoods> goods = new ArrayList<>();
    }

    private static class Order {
        String orderNo;
        Goods goods;
        Account owner;
        boolean paid;
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final String url;
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Map<String, Account> thirdLinks = new HashMap<>();
    private final Map<String, String> thirdCodes = new HashMap<>();
    private final Map<String, byte[]> heads = new HashMap<>();
    private final List<Goods> goodsList = new ArrayList<>();
    private final Map<String, Order> orders = new HashMap<>();
    private int nextId = 1;
    /** 1: the carrier one-key login is offered. */
    public int loginModel = 0;

    public AccountServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        url = "http://localhost:" + server.getAddress().getPort() + "/";
        Goods vip = gson.fromJson("{}", Goods.class);
        vip.id = 1;
        vip.name = "会员";
        vip.salePrice = "18.00";
        vip.costPrice = "30.00";
        vip.goodsTypeId = 13;
        goodsList.add(vip);
    }

    /** Starts a server on a free local port and points NetManager at it. */
    public static AccountServer startLocal() throws IOException {
        AccountServer accountServer = new AccountServer(0);
        accountServer.server.start();
        System.setProperty(NetManager.BASE_URL_KEY, accountServer.url);
        return accountServer;
    }

    public void stop() {
        server.stop(0);
    }

    public String getUrl() {
        return url;
    }

    /** The payment provider's notice that an order was paid: the user gets the goods. */
    public synchronized void markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || order.paid) return;
        order.paid = true;
        UserGoods userGoods = new UserGoods();
        userGoods.goodsId = order.goods.id;
        userGoods.name = order.goods.name;
        userGoods.goodsTypeId = order.goods.goodsTypeId;
        userGoods.status = 1;
        userGoods.endTime = new java.text.SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() + 365L * 24 * 3600 * 1000);
        order.owner.goods.add(userGoods);
    }

    /** The third-party provider's auth code for one of its users. */
    public synchronized String issueThirdCode(String thirdUserType, String thirdUserId) {
        String code = UUID.randomUUID().toString();
        thirdCodes.put(code, thirdUserType + ":" + thirdUserId);
        return code;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String json = new String(body, StandardCharsets.UTF_8);
        Account account = sessions.get(exchange.getRequestHeaders().getFirst("token"));
        if (path.startsWith("user/head/")) {
            byte[] image = heads.get(path.substring("user/head/".length()));
            send(exchange, image == null ? 404 : 200, image == null ? new byte[0] : image);
            return;
        }
        Object answer;
        switch (path) {
            case "user/signIn": answer = signIn(gson.fromJson(json, SignInInfo.class)); break;
            case "user/signUp": answer = signUp(gson.fromJson(json, SignUpInfo.class)); break;
            case "user/skipAccountBind":
                // Only an id the provider has signed in (a code was issued for it) may go on without an account.
                String skipKey = query.get("thirdUserType") + ":" + query.get("thirdUserId");
                answer = thirdCodes.containsValue(skipKey) ? thirdSignIn(skipKey, 1, toInt(query.get("force"))) : envelope(false, 1, "授权失败", null);
                break;
            case "user/thirdSignIn": answer = thirdSignIn(query); break;
            case "user/aliAuthInfo": answer = envelope(true, 0, null, "apiname=com.alipay.account.auth&target_id=" + UUID.randomUUID()); break;
            case "user/loginModel": answer = envelope(true, 0, null, loginModel); break;
            case "goods/list": answer = envelope(true, 0, null, goodsList); break;
            default:
                if (account == null) {
                    answer = envelope(false, 401, "登录已失效，请重新登录", null);
                } else {
                    answer = signedIn(path, account, query, json, body);
                }
        }
        send(exchange, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private Object signedIn(String path, Account account, Map<String, String> query, String json, byte[] body) {
        switch (path) {
            case "user/signOut":
                endSession(account);
                return envelope(true, 0, null, null);
            case "user/logout":
                if (!query.get("password").equals(account.password)) return envelope(false, 1, "密码错误", null);
                endSession(account);
                accounts.remove(account);
                thirdLinks.values().removeIf(a -> a == account);
                return envelope(true, 0, null, null);
            case "user/info":
                User user = gson.fromJson(gson.toJson(account.user), User.class);
                user.token = account.token;
                return envelope(true, 0, null, user);
            case "user/goods":
                return envelope(true, 0, null, account.goods);
            case "user/updateInfo":
                UserInfoRequest request = gson.fromJson(json, UserInfoRequest.class);
                User u = account.user;
                u.nickname = request.nickname; u.name = request.name; u.birthday = request.birthday; u.sex = request.sex;
                u.bloodType = request.bloodType; u.provinceCode = request.provinceCode; u.cityCode = request.cityCode;
                u.areaCode = request.areaCode; u.address = request.address; u.headImg = request.headImg;
                return checkParamsResult(true, 0, null);
            case "user/uploadHead":
                String id = UUID.randomUUID().toString();
                heads.put(id, body);
                JsonObject upload = new JsonObject();
                upload.addProperty("url", url + "user/head/" + id);
                return upload;
            case "user/checkAccount":
                JsonObject state = new JsonObject();
                state.addProperty("account", account.user.account);
                state.addProperty("empty", account.user.account == null || account.password == null);
                return envelope(true, 0, null, state);
            case "user/importAccountPassword":
                AccountCompleteInfo complete = gson.fromJson(json, AccountCompleteInfo.class);
                JsonObject token = new JsonObject();
                token.addProperty("token", "");
                Account owner = findAccount(complete.tel);
                if (owner != null && owner != account) return envelope(false, 10010, "该手机号已注册", token);
                if (!complete.password.equals(complete.confirmPassword)) return envelope(false, 1, "两次密码不一致", token);
                account.user.account = complete.tel;
                account.password = complete.password;
                endSession(account);
                token.addProperty("token", startSession(account));
                return envelope(true, 0, null, token);
            case "user/bindAccount":
                UpdateAccountInfo bind = gson.fromJson(json, UpdateAccountInfo.class);
                Account phoneOwner = findAccount(bind.account);
                if (phoneOwner != null && phoneOwner != account) return checkParamsResult(false, 10010, "该手机号已注册");
                if (account.password != null && !account.password.equals(bind.password)) return checkParamsResult(false, 1, "密码错误");
                account.user.account = bind.account;
                return checkParamsResult(true, 0, null);
            case "user/bindEmail":
                UpdateEmailInfo email = gson.fromJson(json, UpdateEmailInfo.class);
                if (account.password != null && !account.password.equals(email.password)) return checkParamsResult(false, 1, "密码错误");
                account.user.email = email.email;
                account.user.emailCheck = 0;
                return checkParamsResult(true, 0, null);
            case "user/updatePassword":
                UpdatePasswordInfo password = gson.fromJson(json, UpdatePasswordInfo.class);
                if (account.password != null && !account.password.equals(password.oldPassword)) return checkParamsResult(false, 1, "原密码错误");
                if (!password.password.equals(password.confirmPassword)) return checkParamsResult(false, 1, "两次密码不一致");
                account.password = password.password;
                endSession(account);
                return checkParamsResult(true, 0, null);
            case "order/create":
                OrderRequest orderRequest = gson.fromJson(json, OrderRequest.class);
                Goods goods = null;
                for (Goods g : goodsList) if (g.id == orderRequest.goodsId) goods = g;
                if (goods == null) return envelope(false, 1, "商品不存在", null);
                Order order = new Order();
                order.orderNo = String.valueOf(System.currentTimeMillis()) + (nextId++);
                order.goods = goods;
                order.owner = account;
                orders.put(order.orderNo, order);
                OrderInfo info = new OrderInfo();
                info.orderNo = order.orderNo;
                info.prepayId = "prepay_" + order.orderNo;
                info.packageValue = "Sign=WXPay";
                info.nonceStr = UUID.randomUUID().toString().replace("-", "");
                info.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
                info.body = "out_trade_no=" + order.orderNo + "&total_amount=" + goods.salePrice + "&subject=" + goods.name + "&pay_type=" + orderRequest.payType;
                return envelope(true, 0, null, info);
            case "order/payResult":
                Order paid = orders.get(query.get("orderNo"));
                return checkParamsResult(paid != null && paid.owner == account && paid.paid, 0, null);
            default:
                return envelope(false, 404, "未知请求", null);
        }
    }

    private Object signIn(SignInInfo info) {
        Account account = findAccount(info.account);
        if (account == null || account.password == null || !account.password.equals(info.password)) {
            return envelope(false, 1, "账号或密码错误", null);
        }
        if (account.token != null && info.force != 1) {
            return envelope(false, 1001, "该账号已在其他设备登录", null);
        }
        if (info.thirdUserId != null && info.thirdUserType != null) {
            thirdLinks.put(info.thirdUserType + ":" + info.thirdUserId, account);
        }
        endSession(account);
        JsonObject token = new JsonObject();
        token.addProperty("token", startSession(account));
        return envelope(true, 0, null, token);
    }

    private Object signUp(SignUpInfo info) {
        if (findAccount(info.account) != null) return envelope(false, 1, "该账号已注册", null);
        if (!info.password.equals(info.confirmPassword)) return envelope(false, 1, "两次密码不一致", null);
        Account account = newAccount();
        account.user.account = info.account;
        account.password = info.password;
        if (info.thirdUserId != null && info.thirdUserType != null) {
            thirdLinks.put(info.thirdUserType + ":" + info.thirdUserId, account);
        }
        return envelope(true, 0, null, null);
    }

    private Object thirdSignIn(Map<String, String> query) {
        String type = query.get("thirdUserType");
        String thirdUserId = query.get("thirdUserId");
        String key = thirdCodes.get(query.get("code"));
        if (key == null && thirdUserId != null && thirdCodes.containsValue(type + ":" + thirdUserId)) {
            key = type + ":" + thirdUserId;
        }
        if (key == null || !key.startsWith(type + ":")) return envelope(false, 1, "授权失败", null);
        return thirdSignIn(key, toInt(query.get("bindChoice")), toInt(query.get("force")));
    }

    /** bindChoice 1 signs in with an account of the third-party id alone when none is bound. */
    private Object thirdSignIn(String key, int bindChoice, int force) {
        Account account = thirdLinks.get(key);
        JsonObject state = new JsonObject();
        state.addProperty("thirdUserType", key.substring(0, key.indexOf(':')));
        state.addProperty("thirdUserId", key.substring(key.indexOf(':') + 1));
        if (account == null) {
            if (bindChoice != 1) return envelope(false, 1002, "该账号尚未绑定", state);
            account = newAccount();
            thirdLinks.put(key, account);
        }
        if (account.token != null && force != 1) return envelope(false, 1001, "该账号已在其他设备登录", state);
        endSession(account);
        state.addProperty("token", startSession(account));
        return envelope(true, 0, null, state);
    }

    private Account newAccount() {
        Account account = new Account();
        account.user.userId = nextId++;
        accounts.add(account);
        return account;
    }

    private Account findAccount(String phone) {
        for (Account account : accounts) {
            if (phone != null && phone.equals(account.user.account)) return account;
        }
        return null;
    }

    private String startSession(Account account) {
        account.token = UUID.randomUUID().toString();
        sessions.put(account.token, account);
        return account.token;
    }

    private void endSession(Account account) {
        if (account.token != null) sessions.remove(account.token);
        account.token = null;
    }

    private JsonObject envelope(boolean success, int code, String message, Object result) {
        JsonObject object = new JsonObject();
        object.addProperty("success", success);
        object.addProperty("code", code);
        object.addProperty("message", message);
        object.add("result", gson.toJsonTree(result));
        return object;
    }

    private JsonObject checkParamsResult(boolean result, int code, String message) {
        JsonObject object = new JsonObject();
        object.addProperty("result", result);
        object.addProperty("code", code);
        object.addProperty("message", message);
        return object;
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
