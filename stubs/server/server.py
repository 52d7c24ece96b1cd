# Stand-in for the maker's API server behind API_BASE_URL (the real one cannot be had); test data, no real payments.
import json
import os
import random
import struct
import sys
import threading
import time
import uuid
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 18080
HOST = "http://127.0.0.1:%d/" % PORT
DATA_DIR = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")


def load(name):
    with open(os.path.join(DATA_DIR, name + ".json"), encoding="utf-8") as f:
        return json.loads(f.read().replace("http://127.0.0.1:18080/", HOST))


CONFIGS = load("configs")
COUNTRIES = load("countries")
PRODUCTS = load("products")
PLACES = load("poi_places")
CHINA_ID = int(CONFIGS["mapvr_china_id"])
OPEN_TYPES = {"baidu": "BAIDU", "google": "GOOGLE", "720yun": "URL"}
SPOTS = []
for s in load("scenic_spots"):
    spot = {"description": "", "panoId": "", "url": "", "vip": False, "userUpload": False, "countryId": CHINA_ID}
    spot.update(s)
    spot.setdefault("poster", "spot_%d.jpg" % spot["id"])
    spot["openType"] = OPEN_TYPES[spot["tags"]]
    spot["international"] = spot["countryId"] != CHINA_ID
    if spot["openType"] == "GOOGLE":
        spot["panoId"] = spot["panoId"] or "stub-pano-%d" % spot["id"]
    elif spot["openType"] == "BAIDU":
        spot["url"] = "http://api.map.baidu.com/marker?location=%s,%s&title=%s&content=%s&output=html" % (
            spot["latitude"], spot["longitude"], spot["title"], spot["title"])
    else:
        spot["url"] = spot["url"] or HOST + "static/vr/%d.html" % spot["id"]
    SPOTS.append(spot)
for c in COUNTRIES:
    c["scenicCount"] = sum(1 for s in SPOTS if s["tags"] == "google" and s["countryId"] == c["id"])

LOCK = threading.Lock()
USERS = {}      # userName -> {"userId", "password", "features": {feature: {"expireTime", "amount"}}}
TOKENS = {}     # token -> userName
ORDERS = {}     # orderNo -> order
SMS_CODES = {}  # phone -> code
NEXT_USER_ID = [10000]
DAY_MS = 24 * 3600 * 1000
UNIT_MS = {"YEAR": 365 * DAY_MS, "MONTH": 30 * DAY_MS, "DAY": DAY_MS}


# Stand-in pictures: one solid colour each, taken in turn so that neighbouring posters and flags differ;
# a poster fills a list card (160x110), a flag a country cell (150x100).
COLOURS = [(0x43, 0xA0, 0x47), (0xE5, 0x39, 0x35), (0x8E, 0x24, 0xAA), (0x00, 0x89, 0x7B), (0x6D, 0x4C, 0x41),
           (0xD8, 0x1B, 0x60)]
PICTURES = {s["poster"]: (160, 110, s["id"]) for s in SPOTS}
PICTURES.update((c["picimage"].rsplit("/", 1)[-1], (150, 100, i)) for i, c in enumerate(COUNTRIES))


def solid_png(width, height, n):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)
    row = b"\x00" + bytes(COLOURS[n % len(COLOURS)]) * width
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(row * height)) + chunk(b"IEND", b""))


def ok(data=None, msg="成功"):
    return {"success": True, "msg": msg, "data": data}


def fail(msg):
    return {"success": False, "msg": msg, "data": None}


def features_of(user):
    return [dict(feature=k, **v) for k, v in user["features"].items()]


def grant(user, product):
    now = int(time.time() * 1000)
    for pf in product["productFeatures"]:
        cur = user["features"].get(pf["feature"])
        lifetime = cur is not None and cur["expireTime"] is None and cur["amount"] is None
        if lifetime:
            continue
        if not pf.get("limitExpireTime") and not pf.get("limitAmount"):
            user["features"][pf["feature"]] = {"expireTime": None, "amount": None}
            continue
        new = dict(cur) if cur else {"expireTime": None, "amount": None}
        if pf.get("limitExpireTime"):
            base = max(now, new["expireTime"] or 0)
            new["expireTime"] = base + pf["expireLength"] * UNIT_MS[pf["expireUnit"]]
        if pf.get("limitAmount"):
            new["amount"] = (new["amount"] or 0) + pf["amount"]
        user["features"][pf["feature"]] = new


def user_of(token):
    name = TOKENS.get(token or "")
    return (name, USERS[name]) if name in USERS else (None, None)


def api(name, body, token):
    uname, user = user_of(token)
    if name == "configs":
        return ok(CONFIGS)
    if name == "login":
        u = USERS.get(body.get("userName") or "")
        if not u or u["password"] != body.get("password"):
            return fail("用户名或密码错误")
        new_token = uuid.uuid4().hex
        TOKENS[new_token] = body["userName"]
        return ok({"userId": u["userId"], "userName": body["userName"], "token": new_token,
                   "userFeatures": features_of(u)}, "登录成功")
    if name == "register":
        uname, pwd = body.get("userName") or "", body.get("password") or ""
        if not uname or not pwd:
            return fail("用户名和密码不能为空")
        if uname in USERS:
            return fail("该用户名已被注册")
        if CONFIGS.get("need_sms_code") == "true":
            if not body.get("smsCode") or SMS_CODES.get(uname) != body.get("smsCode"):
                return fail("验证码错误")
            SMS_CODES.pop(uname, None)
        NEXT_USER_ID[0] += 1
        USERS[uname] = {"userId": NEXT_USER_ID[0], "password": pwd, "features": {}}
        return ok(None, "注册成功")
    if name == "sendSms":
        phone = body.get("phone") or ""
        if len(phone) != 11 or not phone.isdigit():
            return fail("手机号码格式错误")
        SMS_CODES[phone] = "%04d" % random.randint(0, 9999)
        return ok(None, "验证码已发送")
    if name == "products":
        return ok(PRODUCTS)
    if name == "scenicSpots":
        kw = (body.get("keyword") or "").lower()
        found = [s for s in SPOTS if kw in s["title"].lower()
                 and (not body.get("tag") or s["tags"] == body["tag"])
                 and (body.get("international") is None or s["international"] == body["international"])
                 and (body.get("userUpload") is None or s["userUpload"] == body["userUpload"])
                 and (body.get("countryId") is None or s["countryId"] == body["countryId"])]
        size = int(body.get("pageSize") or 20)
        start = int(body.get("pageIndex") or 0) * size
        return ok({"content": found[start:start + size], "totalElements": len(found)})
    if name == "countries":
        return ok(COUNTRIES)
    if name == "searchPoi":
        kw, city = body.get("keyword") or "", body.get("city") or ""
        found = [p for p in PLACES if p["world"] == bool(body.get("overseas"))
                 and (kw in p["name"] or kw in p["address"]) and (not city or city in p["city"])]
        size = int(body.get("pageSize") or 20)
        start = int(body.get("pageIndex") or 0) * size
        return ok(found[start:start + size])
    if name == "orderStatus":
        order = ORDERS.get(body.get("orderNo") or "")
        return ok(public_order(order)) if order else fail("订单不存在")
    if name in ("userFeatures", "deleteUser", "createOrder"):
        if not user:
            return fail("请先登录")
        if name == "userFeatures":
            return ok(features_of(user))
        if name == "deleteUser":
            if user["password"] != body.get("password"):
                return fail("密码错误")
            del USERS[uname]
            for t in [t for t, n in TOKENS.items() if n == uname]:
                del TOKENS[t]
            return ok(None, "注销成功")
        product = next((p for p in PRODUCTS if p["id"] == body.get("productId")), None)
        if not product:
            return fail("商品不存在")
        order_no = time.strftime("%Y%m%d%H%M%S") + "%04d" % random.randint(0, 9999)
        ORDERS[order_no] = {"orderNo": order_no, "productId": product["id"], "userName": uname,
                            "payType": body.get("payType"), "price": product["price"], "payStatus": "PENDING"}
        return ok(public_order(ORDERS[order_no]), "下单成功")
    return None


def public_order(order):
    return {k: v for k, v in order.items() if k != "userName"}


def mark_paid(body):
    order = ORDERS.get(body.get("orderNo") or "")
    if not order:
        return fail("订单不存在")
    if order["payStatus"] == "PENDING":
        order["payStatus"] = "PAID"
        user = USERS.get(order["userName"])
        if user:
            grant(user, next(p for p in PRODUCTS if p["id"] == order["productId"]))
    return ok(public_order(order))


def set_status(body):
    order = ORDERS.get(body.get("orderNo") or "")
    if not order or body.get("payStatus") not in ("REFUNDED", "CLOSED"):
        return fail("订单不存在或状态无效")
    order["payStatus"] = body["payStatus"]
    return ok(public_order(order))


class Handler(BaseHTTPRequestHandler):
    def send(self, code, body, ctype="application/json; charset=utf-8"):
        if isinstance(body, dict):
            body = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlparse(self.path)
        if url.path.startswith("/static/"):
            if url.path.endswith(".html"):
                page = "<html><body><h3>%s</h3></body></html>" % url.path.rsplit("/", 1)[-1]
                return self.send(200, page.encode("utf-8"), "text/html; charset=utf-8")
            return self.send(200, solid_png(*PICTURES.get(url.path.rsplit("/", 1)[-1], (160, 110, 0))), "image/png")
        if url.path == "/test/smsCode":
            phone = parse_qs(url.query).get("phone", [""])[0]
            with LOCK:
                code = SMS_CODES.get(phone)
            return self.send(200, ok(code) if code else fail("没有验证码"))
        self.send(404, fail("not found"))

    def do_POST(self):
        try:
            length = int(self.headers.get("Content-Length") or 0)
            body = json.loads(self.rfile.read(length).decode("utf-8") or "{}") if length else {}
            if not isinstance(body, dict):
                raise ValueError
        except ValueError:
            return self.send(400, fail("请求格式错误"))
        path = urlparse(self.path).path
        with LOCK:
            if path == "/test/markPaid":
                return self.send(200, mark_paid(body))
            if path == "/test/setStatus":
                return self.send(200, set_status(body))
            result = api(path[len("/api/"):], body, self.headers.get("token")) if path.startswith("/api/") else None
        if result is None:
            return self.send(404, fail("未知接口 " + path))
        self.send(200, result)


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", PORT), Handler)
    print("stand-in API server on " + HOST, flush=True)
    server.serve_forever()
