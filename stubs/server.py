#!/usr/bin/env python3
"""Stand-in for the platform's server (Python 3 standard library only).

Serves the module pages of stubs/data/pages.json and the action groups of
stubs/data/actions.json as JSON, each answer with a StatusInfo object beside its
payload, and draws the images the pages name as plain solid PNGs of the size asked.
Logins of the users in stubs/data/app.json, by password or by phone and SMS code, open
sessions known by their login string or token until logout; the codes are not sent but
written to stubs/sms.log. The update check compares the app's version with the one
published in app.json. Contents and person pages come from stubs/data/contents.json, the
images of a content sized to the screen unless the app asks not to; each read of a content
counts. Media files are short WAV tones that the server writes. The orders of
stubs/data/orders.json belong to their users: lists by filter, details with the actions of
their state, evaluations with uploaded photos, complaints, and the logistics of each parcel,
dated back from today. stubs/data/social.json gives each user's coupons (20 a page; codes
that give one coupon each, once; coupons sent by friends to accept or reject), the friends'
feed (20 a page) and the conversations between users, newest message last. The goods of
stubs/data/goods.json fill each user's cart (by line, with subtotals and promotions), the
order preview (fees by delivery and packing option) and new orders, which take their stock;
/pay/PayGet gives the payment order the payment SDK signs, and /pay/PayNotify, which the
payment platform calls, marks an order paid for WsOrderPayCheck. Goods pages give their
pictures, SKUs by spec with stock, buyers' photos and comments; collects and comments (post,
delete one's own) are kept per user. stubs/data/user.json gives the user centre's post, each
user's home page (whose shop others collect), the receiver addresses of each user (add and
change, every field checked against the region tree) and that region tree. The shops nearby
of stubs/data/shops.json list 10 a page by city and keyword, each with its detail and its own
small page. stubs/data/lists.json gives the list pages (20 a page; a search of their entries by
title), the image grid (categories, then their goods by tag), the menu lists, the prizes of a
shake, a few a day, and the map entries with their place cards, the action forms and the pages
shown in HTML mode.
Usage: python3 stubs/server.py [port]   (the port of the app's setting server_url)
"""
import datetime, json, math, os, random, re, secrets, struct, sys, time, zlib, hashlib
from http.server import ThreadingHTTPServer, BaseHTTPRequestHandler
from urllib.parse import urlparse, parse_qs

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
PAGES = json.load(open(os.path.join(DATA, "pages.json"), encoding="utf-8"))
ACTIONS = json.load(open(os.path.join(DATA, "actions.json"), encoding="utf-8"))
APP = json.load(open(os.path.join(DATA, "app.json"), encoding="utf-8"))
CONTENTS = json.load(open(os.path.join(DATA, "contents.json"), encoding="utf-8"))
ORDERS = json.load(open(os.path.join(DATA, "orders.json"), encoding="utf-8"))
HITS = {}  # content id -> reads
UPLOADS = {}  # picture id -> bytes
SOCIAL = json.load(open(os.path.join(DATA, "social.json"), encoding="utf-8"))
USED_CODES = set()
GOODS = json.load(open(os.path.join(DATA, "goods.json"), encoding="utf-8"))
CARTS = {}  # user name -> lines
COLLECTS = {}  # user name -> item ids
USER = json.load(open(os.path.join(DATA, "user.json"), encoding="utf-8"))
SHOP_COLLECTS = {}  # shop id -> user names
RECEIVERS = {user: [dict(r, ID=i + 1) for i, r in enumerate(rs)] for user, rs in USER["Receivers"].items()}
NEXT_RECEIVER = [100]
SHOPS = json.load(open(os.path.join(DATA, "shops.json"), encoding="utf-8"))
LISTS = json.load(open(os.path.join(DATA, "lists.json"), encoding="utf-8"))
SHAKES = {}  # (login string or "", date) -> shakes that day
STAMP = "%Y-%m-%d %H:%M:%S"


def expand(templates):
    """A seed list whose entries may stand for Repeat copies of themselves."""
    return [{k: v for k, v in t.items() if k != "Repeat"} for t in templates for _ in range(t.get("Repeat", 1))]


COUPONS = {user: {"Owned": expand(c["Owned"]), "Received": list(c["Received"])} for user, c in SOCIAL["Coupons"].items()}


def ago(minutes):
    return (datetime.datetime.now() - datetime.timedelta(minutes=minutes)).strftime(STAMP)


def feed_of(user):
    seed = SOCIAL["Feed"].get(user, {"Count": 0, "Posts": []})
    return [dict(seed["Posts"][i % len(seed["Posts"])], Time=ago(37 * i + 3)) for i in range(seed["Count"])]


CONVERSATIONS = {tuple(sorted(c["Users"])): [
    {"Time": ago(30 * (c["Count"] - i) - 25), "Content": c["Texts"][i % len(c["Texts"])], "From": c["Users"][i % 2]}
    for i in range(c["Count"])] for c in SOCIAL["Conversations"]}
SESSIONS = {}  # login string or token -> user
CODES = {}  # phone -> SMS code
SMS_LOG = os.path.join(os.path.dirname(os.path.abspath(__file__)), "sms.log")


def status(success, message="", **more):
    return {"Success": success, "Message": message, **more}


def module_page(q, host):
    page_id = q.get("PageID", "")
    page = PAGES.get(page_id)
    if page is None:
        return {"StatusInfo": status(False, "页面不存在：" + page_id, NoRetry=True)}
    # The app loads a menu entry's icon from its IconUrl as it is: a path here goes out as a full address.
    menu = [dict(a, IconUrl="http://" + host + a["IconUrl"]) if a.get("IconUrl", "").startswith("/") else a for a in page.get("MenuActions", [])]
    return {"StatusInfo": status(True), **page, "MenuActions": menu}


def action_group(q):
    group = ACTIONS.get(q.get("GroupID", ""))
    if group is None:
        return {"StatusInfo": status(False, "没有这组操作：" + q.get("GroupID", ""))}
    return {"StatusInfo": status(True, group["Title"], Actions=group["Actions"])}


def find_user(key, value):
    return next((u for u in APP["Users"] if u.get(key) == value), None)


def session_user(q):
    """The user of the request's login string or token, or None."""
    return SESSIONS.get(q.get("LoginStr") or "-") or SESSIONS.get(q.get("Token") or "-")


def user_login(q):
    user = find_user("UserName", q.get("u"))
    if user is None or user["Password"] != q.get("p"):
        return {"StatusInfo": status(False, "用户名或密码错误")}
    login = secrets.token_hex(16)
    SESSIONS[login] = user
    return {"StatusInfo": status(True, "登录成功"), "LoginStr": login}


def user_logout(q):
    keys = [k for k in (q.get("LoginStr"), q.get("Token")) if k in SESSIONS]
    if not keys:
        return {"StatusInfo": status(False, "尚未登录")}
    for k in keys:
        del SESSIONS[k]
    return {"StatusInfo": status(True, "已注销")}


def password_edit(q):
    user = session_user(q)
    if user is None:
        return {"StatusInfo": status(False, "尚未登录")}
    if user["Password"] != q.get("OldPassWord"):
        return {"StatusInfo": status(False, "原密码错误")}
    if not q.get("NewPassWord"):
        return {"StatusInfo": status(False, "新密码不能为空")}
    user["Password"] = q["NewPassWord"]
    return {"StatusInfo": status(True, "密码已修改")}


def name_edit(q):
    user, name = session_user(q), q.get("NewUserName", "").strip()
    if user is None:
        return {"StatusInfo": status(False, "尚未登录")}
    if user["Password"] != q.get("PassWord"):
        return {"StatusInfo": status(False, "密码错误")}
    if not name or find_user("UserName", name) not in (None, user):
        return {"StatusInfo": status(False, "用户名不可用：" + name)}
    # What is kept under the user's name moves with it.
    old = user["UserName"]
    for kept in (CARTS, COLLECTS, COUPONS, RECEIVERS, USER["Homes"], SOCIAL["Feed"]):
        if old in kept:
            kept[name] = kept.pop(old)
    for order in (o for o in ORDERS["Orders"] if o["User"] == old):
        order["User"] = name
    for fans in (f for f in SHOP_COLLECTS.values() if old in f):
        fans.discard(old)
        fans.add(name)
    user["UserName"] = name
    return {"StatusInfo": status(True, "用户名已修改")}


def send_code(q):
    phone = q.get("phone", "")
    if len(phone) != 11 or not phone.isdigit():
        return {"StatusInfo": status(False, "手机号格式不正确")}
    CODES[phone] = "%06d" % random.randrange(1000000)
    with open(SMS_LOG, "a", encoding="utf-8") as log:
        log.write("%s %s %s\n" % (time.strftime("%H:%M:%S"), phone, CODES[phone]))
    return {"StatusInfo": status(True, "验证码已发送")}


def phone_login(q):
    phone = q.get("phone", "")
    if not CODES.get(phone) or CODES[phone] != q.get("code"):
        return {"StatusInfo": status(False, "验证码错误")}
    del CODES[phone]
    user = find_user("Phone", phone)
    if user is None:  # a new phone registers
        user = {"UserID": 1 + max(u["UserID"] for u in APP["Users"]), "UserName": phone, "Password": "", "Phone": phone}
        APP["Users"].append(user)
    token = secrets.token_hex(16)
    SESSIONS[token] = user
    return {"StatusInfo": status(True, "登录成功"), "Token": token}


def absolute_images(html, host, width):
    """Image paths on this server become absolute; with a width the server sizes them to it."""
    size = "?w=%d" % width if width > 0 else ""
    return re.sub(r'src="(/[^"]*)"', lambda m: 'src="http://%s%s%s"' % (host, m.group(1), size), html)


def content_show(q, host):
    source = q.get("SourceID", "")
    content = CONTENTS["Contents"].get(source)
    if content is None:
        return {"StatusInfo": status(False, "内容不存在：" + source, Actions=[{"Type": 1, "Title": "返回首页", "PageID": "home"}])}
    HITS[source] = HITS.get(source, 0) + 1
    width = int(q.get("Width", 0) or 0) if q.get("NoOptimize", "0") == "0" else 0
    html = absolute_images(content["Content"], host, width) + "<p>阅读：%d</p>" % HITS[source]
    return {"StatusInfo": status(True), "Title": content["Title"], "Url": content["Url"], "Content": html}


def person_detail(q, host):
    person = CONTENTS["Persons"].get(q.get("UserID", ""))
    if person is None:
        return {"StatusInfo": status(False, "用户不存在", NoRetry=True)}
    html = '<img src="%s"><h3>%s</h3><p>%s</p>' % (person["Avatar"], person["Name"], person["Intro"])
    return {"StatusInfo": status(True), "Title": person["Name"], "Html": absolute_images(html, host, int(q.get("Width", 0) or 0))}


def user_order(q):
    """The session's user's order that q names, or a failing answer."""
    user = session_user(q)
    if user is None:
        return None, {"StatusInfo": status(False, "请先登录")}
    order = next((o for o in ORDERS["Orders"] if o["OrderID"] == q.get("OrderID") and o["User"] == user["UserName"]), None)
    if order is None:
        return None, {"StatusInfo": status(False, "订单不存在")}
    return order, None


def pay_action(order):
    """The payment of an order: its id, the seller to write to, and the key its payment is checked with."""
    return {"Type": 239, "Title": "去付款", "SourceID": order["OrderID"], "ActionParam": "ToUID=10000", "DataKey": "K" + order["OrderID"]}


def total(order):
    return "￥%.2f" % order.get("Total", sum(p["Price"] * p["Count"] for p in order["Products"]))


# FilterType -> the states it lists: all, waiting for payment, all (the user centre's 全部订单).
FILTERS = {"0": range(5), "3": [0], "6": range(5)}


def order_list(q):
    user = session_user(q)
    if user is None:
        return {"StatusInfo": status(False, "请先登录")}
    states = FILTERS.get(q.get("FilterType", "0"))
    if states is None:
        return {"StatusInfo": status(False, "未知的筛选")}
    if q.get("State", "").isdigit():
        states = [s for s in states if s == int(q["State"])]
    orders = [o for o in ORDERS["Orders"] if o["User"] == user["UserName"] and o["State"] in states]
    return {"StatusInfo": status(True), "Orders": [
        {"OrderID": o["OrderID"], "Title": "、".join(p["Title"] for p in o["Products"]),
         "State": ORDERS["States"][o["State"]], "Total": total(o)} for o in orders]}


def order_actions(order, product=None):
    """What can be done with the order in its state; a product's own evaluation names it."""
    param = "OrderID=" + order["OrderID"]
    actions = [pay_action(order)] if order["State"] == 0 else []
    if order["State"] >= 2 and order["Parcels"]:
        actions.append({"Type": 234, "Title": "查看物流", "ActionParam": param})
    if order["State"] == 3:
        actions.append({"Type": 235, "Title": "评价" + (product["Title"] if product else ""), "ActionParam": param})
    if order["State"] >= 2:
        actions.append({"Type": 236, "Title": "投诉", "ActionParam": param, "RequiresConfirm": True})
    return actions


def order_detail(q, host):
    order, refused = user_order(q)
    if refused:
        return refused
    items = [{"Product": {"Type": 290, "Title": p["Title"], "SourceID": str(p["ItemID"])}, "Title": p["Title"], "Label": p.get("Label", ""),
              "Description": p["Description"], "Image": p["Image"], "Price": p["Price"], "Count": p["Count"],
              "Actions": [a for a in order_actions(order, p) if a["Type"] == 235]} for p in order["Products"]]
    evaluation = order.get("Evaluation")
    detail = "评价：%s（%d张图）" % (evaluation["Text"], len(evaluation["Pics"])) if evaluation else "下单时间：" + order["Time"]
    return {"StatusInfo": status(True), "Actions": [a for a in order_actions(order) if a["Type"] != 235], "Items": items + [{}],
            "Summary": {"Title": "订单号：" + order["OrderID"], "SubTitle": ORDERS["States"][order["State"]], "Detail": detail},
            "Receiver": order.get("Receiver", ""),
            "Footer": {"Title": "合计", "Detail": total(order)}}


def evaluate(q):
    order, refused = user_order(q)
    if refused:
        return refused
    text = (q.get("msg") or q.get("Content") or "").strip()
    pics = [p for p in q.get("PicIds", "").split(",") if p]
    if order["State"] != 3:
        return {"StatusInfo": status(False, "该订单不能评价")}
    if not text:
        return {"StatusInfo": status(False, "评价内容不能为空")}
    if any(p not in UPLOADS for p in pics):
        return {"StatusInfo": status(False, "图片不存在")}
    order["Evaluation"] = {"Text": text, "Pics": pics}
    order["State"] = 4
    return {"StatusInfo": status(True, "评价成功")}


def argue(q):
    order, refused = user_order(q)
    if refused:
        return refused
    message = q.get("msg", "").strip()
    if not message:
        return {"StatusInfo": status(False, "请填写投诉内容")}
    order.setdefault("Complaints", []).append(message)
    return {"StatusInfo": status(True, "投诉已提交")}


def logistic(q):
    order, refused = user_order(q)
    if refused:
        return refused
    if not order["Parcels"]:
        return {"StatusInfo": status(False, "订单尚未发货")}
    param = "OrderID=" + order["OrderID"]
    parcel = int(q.get("Parcel", "1") or 1)
    if not 1 <= parcel <= len(order["Parcels"]):
        return {"StatusInfo": status(False, "没有这个包裹")}
    today = datetime.date.today()
    entries = [{"Time": "%s %s" % (today - datetime.timedelta(days=e["Day"]), e["Time"]), "Content": e["Content"]}
               for e in order["Parcels"][parcel - 1]]
    return {"StatusInfo": status(True), "Entries": entries,
            "Parcels": [{"Type": 234, "Title": "包裹%d" % (i + 1), "ActionParam": "%s&Parcel=%d" % (param, i + 1)}
                        for i in range(len(order["Parcels"]))]}


def upload(q, body, kind):
    """Keeps each file of a multipart body and answers the ids it gave them."""
    boundary = re.search(r"boundary=(.+)", kind or "")
    if boundary is None:
        return {"StatusInfo": status(False, "没有文件")}
    pics = []
    for part in body.split(b"--" + boundary.group(1).encode())[1:-1]:
        head, _, data = part.partition(b"\r\n\r\n")
        data = data[:-2] if data.endswith(b"\r\n") else data
        if b"filename=" in head and data:
            pic = "p%d" % (len(UPLOADS) + 1)
            UPLOADS[pic] = data
            pics.append({"PicID": pic})
    if not pics:
        return {"StatusInfo": status(False, "图片为空")}
    return {"StatusInfo": status(True), "Pics": pics}


def page_of(items, q, size=20):
    """Page Page (or CurrentPage, PageIndex; from 1) of items, with the paging block."""
    count = max(1, -(-len(items) // size))
    index = min(max(int(q.get("Page", q.get("CurrentPage", q.get("PageIndex", "1"))) or 1), 1), count)
    return items[(index - 1) * size:index * size], {"PageIndex": index, "PageCount": count}


def coupon(c, log_id=0):
    return dict({k: v for k, v in c.items() if k != "LogID"}, CouponID=log_id,
                Action=c.get("Action", SOCIAL["CouponAction"]) if not log_id else None)


def coupon_list(q):
    user = session_user(q)
    if user is None:
        return {"StatusInfo": status(False, "请先登录")}
    mine = COUPONS.setdefault(user["UserName"], {"Owned": [], "Received": []})
    if q.get("ft") == "-2":
        today = datetime.date.today().isoformat()
        return {"StatusInfo": status(True), "Coupons": [coupon(c) for c in mine["Owned"] if c.get("EndDate", "9999") >= today]}
    owned, paging = page_of(mine["Owned"], q, int(q.get("PageSize", 20) or 20))
    received = [coupon(c, c["LogID"]) for c in mine["Received"]] if paging["PageIndex"] == 1 else []
    return {"StatusInfo": status(True), "Coupons": [coupon(c) for c in owned], "OtherCoupons": received, "Paging": paging}


def coupon_draw(q):
    user = session_user(q)
    if user is None:
        return {"StatusInfo": status(False, "请先登录")}
    code = q.get("key", "").strip().upper()
    if code not in SOCIAL["Codes"]:
        return {"StatusInfo": status(False, "优惠码无效")}
    if code in USED_CODES:
        return {"StatusInfo": status(False, "优惠码已被使用")}
    USED_CODES.add(code)
    drawn = dict(SOCIAL["Codes"][code])
    COUPONS.setdefault(user["UserName"], {"Owned": [], "Received": []})["Owned"].insert(0, drawn)
    return {"StatusInfo": status(True, "领取成功"), "Coupon": coupon(drawn)}


def coupon_answer(q, accept):
    user = session_user(q)
    if user is None:
        return {"StatusInfo": status(False, "请先登录")}
    mine = COUPONS.setdefault(user["UserName"], {"Owned": [], "Received": []})
    sent = next((c for c in mine["Received"] if str(c["LogID"]) == q.get("logId")), None)
    if sent is None:
        return {"StatusInfo": status(False, "没有这张赠券")}
    mine["Received"].remove(sent)
    if accept:
        mine["Owned"].insert(0, {k: v for k, v in sent.items() if k != "LogID"})
    return {"StatusInfo": status(True, "已接受" if accept else "已拒绝")}


def friend_dynamic(q):
    name = q.get("UserID") or (session_user(q) or {}).get("UserName")
    if not name:
        return {"StatusInfo": status(False, "请先登录")}
    items, paging = page_of(feed_of(name), q, int(q.get("PageSize", 20) or 20))
    return {"StatusInfo": status(True), "UserID": name, "Items": items, "Paging": paging}


def conversation(q):
    """The session's user, the other user, and their messages; or a failing answer."""
    user = session_user(q)
    if user is None:
        return None, None, None, {"StatusInfo": status(False, "请先登录")}
    other = find_user("UserID", int(q.get("toUID", "10000") or 10000))
    if other is None or other is user:
        return None, None, None, {"StatusInfo": status(False, "没有这个用户")}
    return user, other, CONVERSATIONS.setdefault(tuple(sorted([user["UserID"], other["UserID"]])), []), None


def message_json(m, user):
    return {"Time": m["Time"], "Content": m["Content"], "FromMe": m["From"] == user["UserID"]}


def message_history(q):
    user, other, messages, refused = conversation(q)
    if refused:
        return refused
    newest_first = messages[::-1]
    page, paging = page_of(newest_first, q)
    return {"StatusInfo": status(True), "Title": other["UserName"], "Paging": paging,
            "Messages": [message_json(m, user) for m in page[::-1]]}


def message_add(q):
    user, other, messages, refused = conversation(q)
    if refused:
        return refused
    text = q.get("Msg", "").strip()
    if not text:
        return {"StatusInfo": status(False, "消息不能为空")}
    messages.append({"Time": ago(0), "Content": text, "From": user["UserID"]})
    return {"StatusInfo": status(True), "Message": message_json(messages[-1], user)}


def find_sku(sku_id):
    """The goods item and SKU of sku_id, or (None, None)."""
    for item in GOODS["Items"]:
        for sku in item["Skus"]:
            if str(sku["SkuID"]) == str(sku_id):
                return item, sku
    return None, None


def cart_json(user):
    lines = CARTS.setdefault(user["UserName"], [])
    rows = []
    for line in lines:
        item, sku = find_sku(line["SkuID"])
        rows.append({"GroupID": line["LineID"], "GroupTitle": item["Title"], "Subtotal": sku["Price"] * line["Quantity"], "Quantity": line["Quantity"],
                     "Image": item["Image"], "Price": "%s%.2f" % (GOODS["Currency"], sku["Price"])})
        rows.append({"GroupID": line["LineID"], "Name": sku["Name"], "Quantity": line["Quantity"], "Description": item["Shop"],
                     "Price": "%s%.2f/件" % (GOODS["Currency"], sku["Price"]), "HasPromotion": bool(item["Promotions"]),
                     "Specs": [{"ID": s["SkuID"], "Name": s["Name"], "Description": "%s %s%.2f" % (s["Name"], GOODS["Currency"], s["Price"])} for s in item["Skus"]],
                     "Coupons": [dict(p, Selected=(p["ID"] == line.get("Promotion"))) for p in item["Promotions"]]})
    return {"StatusInfo": status(True), "Currency": GOODS["Currency"], "Items": rows,
            "Count": sum(l["Quantity"] for l in lines),
            "Total": sum(find_sku(l["SkuID"])[1]["Price"] * l["Quantity"] for l in lines)}


def cart(q, change=None):
    user = session_user(q)
    if user is None:
        return {"StatusInfo": status(False, "请先登录")}
    lines = CARTS.setdefault(user["UserName"], [])
    if change == "add":
        item, sku = find_sku(q.get("SkuId"))
        count = int(q.get("Num", "1") or 1)
        if sku is None or str(item["ItemID"]) != q.get("ItemID"):
            return {"StatusInfo": status(False, "商品不存在")}
        line = next((l for l in lines if l["SkuID"] == sku["SkuID"]), None)
        if count < 1 or (line["Quantity"] if line else 0) + count > sku["Stock"]:
            return {"StatusInfo": status(False, "库存不足")}
        if line is None:
            line = {"LineID": max([l["LineID"] for l in lines] + [0]) + 1, "SkuID": sku["SkuID"], "Quantity": 0}
            lines.append(line)
        line["Quantity"] += count
        return {"StatusInfo": status(True, "已加入购物车"), "Count": sum(l["Quantity"] for l in lines)}
    if change == "update":
        line = next((l for l in lines if str(l["LineID"]) == q.get("GroupID")), None)
        if line is None:
            return {"StatusInfo": status(False, "购物车里没有这件商品")}
        if "Promotion" in q:
            line["Promotion"] = int(q["Promotion"])
        if "Quantity" in q:
            count = int(q["Quantity"] or 0)
            if count > find_sku(line["SkuID"])[1]["Stock"]:
                return {"StatusInfo": status(False, "库存不足")}
            if count <= 0:
                lines.remove(line)
            else:
                line["Quantity"] = count
    return cart_json(user)


def order_lines(q, user):
    """What an order of q holds: the cart's lines, or the one SKU bought now."""
    if q.get("FromCart") == "1":
        return [(find_sku(l["SkuID"]), l["Quantity"]) for l in CARTS.get(user["UserName"], [])]
    return [(find_sku(q.get("SkuID")), int(q.get("BuyCount", "1") or 1))]


def preview(q):
    """The goods, the fees of the chosen delivery and packing, and the action that submits them."""
    user = session_user(q)
    if user is None:
        return None, {"StatusInfo": status(False, "请先登录")}
    lines = order_lines(q, user)
    if not lines or any(sku is None for (item, sku), n in lines):
        return None, {"StatusInfo": status(False, "没有要结算的商品")}
    if any(n < 1 or n > sku["Stock"] for (item, sku), n in lines):
        return None, {"StatusInfo": status(False, "库存不足")}
    delivery, packing = int(q.get("Delivery", "0") or 0), int(q.get("Packing", "0") or 0)
    if not (0 <= delivery < len(GOODS["Delivery"]) and 0 <= packing < len(GOODS["Packing"])):
        return None, {"StatusInfo": status(False, "没有这种配送方式")}
    goods = sum(sku["Price"] * n for (item, sku), n in lines)
    option = GOODS["Delivery"][delivery]
    fee = 0 if goods >= option.get("FreeFrom", goods + 1) else option["Fee"]
    return {"Lines": lines, "Goods": goods, "DeliveryFee": fee, "PackingFee": GOODS["Packing"][packing]["Fee"], "User": user}, None


def order_preview(q):
    p, refused = preview(q)
    if refused:
        return refused
    params = "".join("&%s=%s" % (k, q[k]) for k in ("FromCart", "SkuID", "BuyCount", "Delivery", "Packing", "ReceiverID") if k in q)
    return {"StatusInfo": status(True), "Currency": GOODS["Currency"], "Goods": p["Goods"],
            "Items": [{"Title": item["Title"], "Detail": "%s × %d" % (sku["Name"], n)} for (item, sku), n in p["Lines"]],
            "Price": p["Lines"][0][0][1]["Price"],
            "Delivery": {"OptionCount": len(GOODS["Delivery"]), "Options": [d["Name"] for d in GOODS["Delivery"]], "Selected": {"Fee": "%.2f" % p["DeliveryFee"]}},
            "Packing": {"Options": [d["Name"] for d in GOODS["Packing"]], "Selected": {"Fee": "%.2f" % p["PackingFee"]}},
            "Coupons": p["Lines"][0][0][0]["Promotions"],
            "SubmitAction": {"Type": 238, "Title": "提交订单", "ActionParam": params}}


def order_create(q):
    p, refused = preview(q)
    if refused:
        return refused
    receiver = next((r for r in RECEIVERS.get(p["User"]["UserName"], []) if str(r["ID"]) == q.get("ReceiverID")), None)
    if q.get("ReceiverID") and receiver is None:
        return {"StatusInfo": status(False, "收货地址不存在")}
    for (item, sku), n in p["Lines"]:
        sku["Stock"] -= n
    if q.get("FromCart") == "1":
        CARTS[p["User"]["UserName"]] = []
    order_id = str(3000 + len(ORDERS["Orders"]))
    total = p["Goods"] + p["DeliveryFee"] + p["PackingFee"]
    ORDERS["Orders"].append({"OrderID": order_id, "User": p["User"]["UserName"], "State": 0, "Time": ago(0), "Total": total, "Parcels": [],
                             "Receiver": receiver["FullAddress"] if receiver else "",
                             "Products": [{"Title": item["Title"], "Description": sku["Name"], "Image": item["Image"], "Price": sku["Price"],
                                           "Count": n, "ItemID": item["ItemID"]} for (item, sku), n in p["Lines"]]})
    return {"StatusInfo": status(True, "订单已提交"), "PayAction": pay_action(ORDERS["Orders"][-1])}


def pay_get(q):
    order, refused = user_order(dict(q, OrderID=q.get("SourceID", "")))
    if refused:
        return refused
    if order["State"] != 0:
        return {"StatusInfo": status(False, "订单已支付")}
    key = "K" + order["OrderID"]
    info = 'partner_key="%s"&out_trade_no="%s"&subject="%s"&total_fee="%.2f"&pay_type="%s"' % (
        key, order["OrderID"], "、".join(p["Title"] for p in order["Products"]), order.get("Total", 0), q.get("PayType", "1"))
    return {"StatusInfo": status(True), "OrderInfo": info, "PublicKey": key}


def pay_notify(q):
    order = next((o for o in ORDERS["Orders"] if o["OrderID"] == q.get("OrderID")), None)
    if order is None:
        return {"StatusInfo": status(False, "订单不存在")}
    order["Paid"] = True
    order["State"] = max(order["State"], 1)
    return {"StatusInfo": status(True, "已到账")}


def pay_check(q):
    order, refused = user_order(dict(q, OrderID=q.get("TID", "")))
    if refused:
        return refused
    return {"StatusInfo": status(True), "Paid": bool(order.get("Paid"))}


def find_item(item_id):
    return next((i for i in GOODS["Items"] if str(i["ItemID"]) == str(item_id)), None)


def collect_actions(item):
    return {"Add": {"ActionParam": "ItemID=%s&Op=add" % item["ItemID"]}, "Remove": {"ActionParam": "ItemID=%s&Op=remove" % item["ItemID"]}}


def goods_detail(q):
    item = find_item(q.get("ItemID"))
    if item is None:
        return {"StatusInfo": status(False, "商品不存在")}
    user = session_user(q)
    seconds = max(1, len(item["SecondSpecs"]))
    skus = [None] * (len(item["FirstSpecs"]) * seconds)
    for sku in item["Skus"]:
        skus[sku["Spec"][0] * seconds + (sku["Spec"][1] if len(sku["Spec"]) > 1 else 0)] = {"SkuID": sku["SkuID"], "Price": str(sku["Price"]), "Stock": sku["Stock"]}
    collected = user is not None and item["ItemID"] in COLLECTS.get(user["UserName"], set())
    return {"StatusInfo": status(True), "ItemID": item["ItemID"], "Title": item["Title"], "Pictures": item["Pictures"],
            "SkuInfo": {"FirstSpecs": item["FirstSpecs"], "SecondSpecs": item["SecondSpecs"], "Skus": skus,
                        "Symbol": GOODS["Currency"], "Price": str(item["Price"])},
            "Collect": dict(collect_actions(item), Collected=collected),
            "Share": {"Type": 291, "Title": "%s %s%s —— %s" % (item["Title"], GOODS["Currency"], item["Price"], item["Shop"])},
            "DetailEnabled": True, "DetailParam": "ItemID=%s" % item["ItemID"], "Photos": item["Photos"],
            "Comments": {"Type": 292, "Title": "评价", "Url": "/weshop/goods/WsComments.aspx?&ShopID=%s&ItemID=%s" % (item["ShopID"], item["ItemID"])}}


def goods_info(q):
    item = find_item(q.get("ItemID"))
    if item is None:
        return {"StatusInfo": status(False, "商品不存在")}
    return {"StatusInfo": status(True), "Html": item["Info"]}


def collect(q):
    user, item = session_user(q), find_item(q.get("ItemID"))
    if user is None:
        return {"StatusInfo": status(False, "请先登录")}
    if item is None:
        return {"StatusInfo": status(False, "商品不存在")}
    mine = COLLECTS.setdefault(user["UserName"], set())
    (mine.add if q.get("Op") == "add" else mine.discard)(item["ItemID"])
    return dict({"StatusInfo": status(True)}, **collect_actions(item))


def comment_json(c, user):
    return dict(c, Deletable=user is not None and c["UserID"] == user["UserID"])


def comments(q):
    item, user = find_item(q.get("ItemID")), session_user(q)
    if item is None:
        return {"StatusInfo": status(False, "商品不存在")}
    listed = [c for c in item["Comments"][::-1] if q.get("self") != "1" or (user and c["UserID"] == user["UserID"])]
    page, paging = page_of(listed, q, int(q.get("PageSize", 20) or 20))
    return {"StatusInfo": status(True), "Comments": [comment_json(c, user) for c in page], "Paging": paging}


def comment_add(q):
    item, user = find_item(q.get("ItemID")), session_user(q)
    if user is None:
        return {"StatusInfo": status(False, "请先登录")}
    if item is None or str(item["ShopID"]) != q.get("ShopID"):
        return {"StatusInfo": status(False, "商品不存在")}
    text = q.get("Content", "").strip()
    if not text:
        return {"StatusInfo": status(False, "评论内容不能为空")}
    comment = {"CommentID": 1 + max([c["CommentID"] for i in GOODS["Items"] for c in i["Comments"]] + [0]), "UserID": user["UserID"],
               "UserName": user["UserName"], "Avatar": "", "Level": 0, "Time": ago(0), "Content": text,
               "ParentID": int(q.get("ReplyID", "0") or 0)}
    item["Comments"].append(comment)
    return {"StatusInfo": status(True, "评论成功"), "Comment": comment_json(comment, user)}


def comment_delete(q):
    user = session_user(q)
    for item in GOODS["Items"]:
        for c in item["Comments"]:
            if str(c["CommentID"]) == q.get("CommentID"):
                if user is None or c["UserID"] != user["UserID"]:
                    return {"StatusInfo": status(False, "只能删除自己的评论")}
                item["Comments"].remove(c)
                return {"StatusInfo": status(True, "已删除")}
    return {"StatusInfo": status(False, "评论不存在")}


def shop_home(q):
    return {"StatusInfo": status(True), "Items": [
        {"Title": i["Title"], "Images": i["Pictures"], "Price": "%s%.2f" % (GOODS["Currency"], i["Price"]),
         "Action": {"Type": 290, "Title": i["Title"], "SourceID": str(i["ItemID"])}} for i in GOODS["Items"]]}


def user_info(q):
    user = session_user(q)
    if user is None:
        return {"StatusInfo": status(False, "请先登录")}
    home = USER["Homes"].get(user["UserName"], {})
    return {"StatusInfo": status(True), "Name": user["UserName"], "Avatar": home.get("Avatar", "/image/avatar.png"), "Dynamic": USER["Centre"]}


def order_counts(q):
    user = session_user(q)
    if user is None:
        return {"StatusInfo": status(False, "请先登录")}
    mine = [o["State"] for o in ORDERS["Orders"] if o["User"] == user["UserName"]]
    return {"StatusInfo": status(True), "Counts": [mine.count(state) for state in range(5)]}


def home_page(q):
    viewer = session_user(q)
    user = find_user("UserID", int(q["hpUid"])) if q.get("hpUid", "").isdigit() else viewer
    if user is None:
        return {"StatusInfo": status(False, "用户不存在" if q.get("hpUid") else "请先登录")}
    home = USER["Homes"].get(user["UserName"])
    if home is None:
        return {"StatusInfo": status(False, "该用户还没有主页")}
    fans = SHOP_COLLECTS.get(home["ShopID"], set())
    shop = {"ShopID": home["ShopID"], "Collected": viewer is not None and viewer["UserName"] in fans, "CollectCount": home["Collects"] + len(fans)}
    return {"StatusInfo": status(True), "Name": user["UserName"], "Phone": user.get("Phone", ""), "Shop": shop,
            **{k: home[k] for k in ("Avatar", "Level", "VipIcons", "Badge", "Address", "Menus", "Orders")}}


def shop_collect(q):
    user = session_user(q)
    if user is None:
        return {"StatusInfo": status(False, "请先登录")}
    if not any(str(h["ShopID"]) == q.get("ShopID") for h in USER["Homes"].values()):
        return {"StatusInfo": status(False, "店铺不存在")}
    SHOP_COLLECTS.setdefault(int(q["ShopID"]), set()).add(user["UserName"])
    return {"StatusInfo": status(True, "收藏成功"), "CollectID": "C%s-%d" % (q["ShopID"], user["UserID"])}


def regions_under(parent_id):
    """The regions under a region; 1 is the country."""
    if parent_id == 1:
        return USER["Regions"]
    stack = list(USER["Regions"])
    while stack:
        region = stack.pop()
        if region["ID"] == parent_id:
            return region.get("Regions", [])
        stack.extend(region.get("Regions", []))
    return None


def city_list(q):
    regions = regions_under(int(q["ParentID"])) if q.get("ParentID", "").isdigit() else None
    if regions is None:
        return {"StatusInfo": status(False, "地区不存在")}
    return {"StatusInfo": status(True), "Cities": [{"ID": r["ID"], "Name": r["Name"]} for r in regions]}


def receiver_list(q):
    user = session_user(q)
    if user is None:
        return {"StatusInfo": status(False, "请先登录")}
    return {"StatusInfo": status(True), "Receivers": RECEIVERS.setdefault(user["UserName"], [])}


def receiver_fields(q):
    """The address that q gives, with its full text, or the message of what is wrong with it."""
    path, parent = [], 1
    for key in ("Province", "City", "District"):
        region = next((r for r in regions_under(parent) or [] if str(r["ID"]) == q.get(key)), None)
        if region is None:
            return None, "请选择所在地区"
        path.append(region["Name"])
        parent = region["ID"]
    for key, name in (("address", "详细地址"), ("receiverName", "收货人"), ("mobileNumber", "手机号码"), ("postCode", "邮政编码")):
        if not q.get(key, "").strip():
            return None, "请填写" + name
    if not re.fullmatch(r"1\d{10}", q["mobileNumber"]):
        return None, "手机号码格式不正确"
    if not re.fullmatch(r"\d{6}", q["postCode"]):
        return None, "邮政编码格式不正确"
    return {"Province": int(q["Province"]), "City": int(q["City"]), "District": int(q["District"]), "Address": q["address"],
            "ReceiverName": q["receiverName"], "MobileNumber": q["mobileNumber"], "PostCode": q["postCode"],
            "FullAddress": " ".join(path + [q["address"]]), "IsDefault": q.get("IsDefault") == "true"}, None


def receiver_save(q, add):
    user = session_user(q)
    if user is None:
        return {"StatusInfo": status(False, "请先登录")}
    mine = RECEIVERS.setdefault(user["UserName"], [])
    fields, problem = receiver_fields(q)
    if problem:
        return {"StatusInfo": status(False, problem)}
    if add:
        NEXT_RECEIVER[0] += 1
        receiver = {"ID": NEXT_RECEIVER[0], "Tag": ""}
        mine.append(receiver)
    else:
        receiver = next((r for r in mine if str(r["ID"]) == q.get("ID")), None)
        if receiver is None:
            return {"StatusInfo": status(False, "地址不存在")}
    if fields["IsDefault"]:
        for other in mine:
            other["IsDefault"] = False
    receiver.update(fields)
    return {"StatusInfo": status(True, "已保存"), "ID": receiver["ID"]}


def shop_json(shop, host, detail=False):
    row = {k: shop[k] for k in ("ID", "Name", "BusinessHours", "Address", "DiscountType")}
    row["Logo"] = "http://%s/image/shop%d.png?w=70&h=70" % (host, shop["ID"])
    if detail:
        row.update({k: shop[k] for k in ("Phone", "Description", "Subtitle")})
        row["Image"] = "http://%s/image/shop%d_front.png?w=70&h=70" % (host, shop["ID"])
        row["Url"] = "http://%s/shoploc/page?locId=%d" % (host, shop["ID"])
    return row


def shop_list(q, host):
    """The shops of a city (0 any) whose name or keywords hold the keyword, a page at a time."""
    city, keyword = int(q.get("CityID") or 0), q.get("Keyword", "").strip()
    shops = [s for s in SHOPS["Shops"] if city in (0, s["City"]) and (keyword in s["Name"] or keyword in s["Keywords"])]
    shops, paging = page_of(shops, q, max(int(q.get("PageSize") or 10), 1))
    return {"StatusInfo": status(True), "Title": SHOPS["Title"], "Paging": paging, "Shops": [shop_json(s, host) for s in shops]}


def find_shop(q):
    return next((s for s in SHOPS["Shops"] if str(s["ID"]) == q.get("locId")), None)


def shop_detail(q, host):
    shop = find_shop(q)
    if shop is None:
        return {"StatusInfo": status(False, "店铺不存在")}
    return {"StatusInfo": status(True), "Shop": shop_json(shop, host, True)}


def shop_page(q):
    """A shop's own page: a link that runs the app's action group 1, an alert, and a download."""
    shop = find_shop(q) or {"Name": "", "Description": ""}
    return ("<html><body><h1>%s</h1><p>%s</p><a id='news' href='actiongroup:1'>新闻资讯</a>"
            "<button onclick=\"alert('欢迎光临')\">打招呼</button><a href='/media/shop_song.wav'>下载店歌</a></body></html>"
            % (shop["Name"], shop["Description"]))


def number(q, key, default):
    return int(q[key]) if q.get(key, "").isdigit() else default


def list_items(seed):
    return [{"Title": seed["Item"] % n, "Summary": seed["Summary"], "Image": seed["Image"] % n if seed["Image"] else "",
             "Actions": [dict(seed["Action"], Title=seed["Item"] % n)]} for n in range(1, seed["Count"] + 1)]


def content_list(q):
    if q.get("PageID") == "search":  # the entries of every list whose title holds the keyword
        keyword = q.get("Keyword", "").strip()
        if not keyword:
            return {"StatusInfo": status(False, "请输入要搜索的内容")}
        items = [i for seed in LISTS["Lists"].values() if "Item" in seed for i in list_items(seed) if keyword in i["Title"]]
        items, paging = page_of(items, q, number(q, "PageSize", 20))
        return {"StatusInfo": status(True), "Title": "搜索：" + keyword, "Paging": paging, "Items": items}
    seed = LISTS["Lists"].get(q.get("PageID"))
    if seed is None:
        return {"StatusInfo": status(False, "列表不存在：" + q.get("PageID", ""))}
    if "Contents" in seed:
        contents, paging = page_of(seed["Contents"], q, number(q, "PageSize", 20))
        return {"StatusInfo": status(True), "Title": seed["Title"], "Paging": paging, "Contents": contents}
    if "Items" in seed:
        return {"StatusInfo": status(True), "Title": seed["Title"], "Items": seed["Items"]}
    items, paging = page_of(list_items(seed), q, number(q, "PageSize", 20))
    return {"StatusInfo": status(True), "Title": seed["Title"], "Paging": paging, "Items": items}


def content_grid(q):
    """Without a filter or tag, the categories; else the goods of the category and tag asked."""
    grid, filter_id, tag = LISTS["Grid"], number(q, "FilterID", 0), q.get("Tag", "")
    header = {"Title": grid["Title"], "Text": grid["Text"], "Tags": grid["Tags"]}
    if filter_id == 0 and not tag:
        return {"StatusInfo": status(True), "Header": header, "Images": [{"ID": c["ID"], "Image": c["Image"]} for c in grid["Categories"]]}
    if filter_id and not any(c["ID"] == filter_id for c in grid["Categories"]):
        return {"StatusInfo": status(False, "分类不存在", Actions=[{"Type": 22, "Title": "看全部分类"}])}
    goods = [g for g in grid["Goods"] if filter_id in (0, g["Category"]) and (not tag or tag in g["Tags"])]
    feeds = [{"Title": g["Title"], "Image": g["Image"], "Actions": [{"Type": 290, "Title": g["Title"], "SourceID": g["ItemID"]}]} for g in goods]
    return {"StatusInfo": status(True), "Header": header, "Feeds": feeds}


def menu_list(q):
    seed = LISTS["MLists"].get(q.get("ListKey"))
    if seed is None:
        return {"StatusInfo": status(False, "列表不存在：" + q.get("ListKey", ""))}
    items = [{"Title": seed["Item"] % n, "Images": ["" if n % seed["NoImageEvery"] == 0 else seed["Image"] % n], "Time": ago(60 * n),
              "Action": dict(seed["Action"], Title=seed["Item"] % n)} for n in range(1, seed["Count"] + 1)]
    items, paging = page_of(items, q, number(q, "PageSize", 20))
    return {"StatusInfo": status(True), "Paging": paging, "Items": items}


def html_mode(q, host):
    page = LISTS["HtmlModes"].get(q.get("PageID"))
    if page is None:
        return {"StatusInfo": status(False, "页面不存在")}
    popup = page.get("Popup", {"Icon": ""})
    popup = dict(popup, Icon="http://" + host + popup["Icon"] if popup["Icon"] else "")
    return {"StatusInfo": status(True), "Url": "http://" + host + page["Path"], "ShowControls": page["ShowControls"],
            "FloatingControls": page["FloatingControls"], "Popup": popup}


def action_form(q):
    form = LISTS["Forms"].get(q.get("PageID"))
    if form is None:
        return {"StatusInfo": status(False, "表单不存在")}
    return {"StatusInfo": status(True, Actions=form["Actions"]), **{k: form[k] for k in ("Title", "Items", "Params", "Input", "Images") if k in form}}


def map_card(q):
    card = LISTS["MapCards"].get(q.get("CardID"))
    if card is None:
        return {"StatusInfo": status(False, "名片不存在")}
    return dict({"StatusInfo": status(True)}, **card)


def shake(q):
    """The prizes in turn, up to the day's limit of shakes of each login."""
    key = (q.get("LoginStr") or q.get("Token") or "", datetime.date.today())
    done = SHAKES.get(key, 0)
    if done >= LISTS["Shake"]["Limit"]:
        return {"StatusInfo": status(False, "今天的摇一摇机会已用完")}
    SHAKES[key] = done + 1
    return dict({"StatusInfo": status(True)}, **LISTS["Shake"]["Prizes"][done % len(LISTS["Shake"]["Prizes"])])


def wav(seconds=3, hz=440, rate=8000):
    """A plain tone, 8-bit mono."""
    frames = bytes(int(128 + 60 * math.sin(2 * math.pi * hz * i / rate)) for i in range(seconds * rate))
    return (b"RIFF" + struct.pack("<I", 36 + len(frames)) + b"WAVEfmt " + struct.pack("<IHHIIHH", 16, 1, 1, rate, rate, 1, 8)
            + b"data" + struct.pack("<I", len(frames)) + frames)


def version(text):
    return tuple(int(p) if p.isdigit() else 0 for p in text.split("."))


def update(q, host):
    latest = APP["Update"]
    if version(q.get("Ver", "")) >= version(latest["Version"]):
        return {"StatusInfo": status(False, "已是最新版本")}
    return {"StatusInfo": status(True), "Version": latest["Version"], "Notes": latest["Notes"],
            "DownloadUrl": "http://" + host + latest["DownloadPath"]}


# Script paths, without their extension (".aspx" and the like).
ROUTES = {
    "/passport/UserLogin": lambda q, host: user_login(q),
    "/weshop/login/WsUserLogout": lambda q, host: user_logout(q),
    "/passport/UserPswEdit": lambda q, host: password_edit(q),
    "/passport/UserNameEdit": lambda q, host: name_edit(q),
    "/weshop/login/WsUserLoginSendPhoneCode": lambda q, host: send_code(q),
    "/weshop/login/WsUserLoginByPhone": lambda q, host: phone_login(q),
    "/utility/Update": update,
    "/content/show": content_show,
    "/person/detail": person_detail,
    "/weshop/order/WsOrderList": lambda q, host: order_list(q),
    "/weshop/order/WsOrderDetail": order_detail,
    "/weshop/order/WsOrderFinish": lambda q, host: evaluate(q),
    "/api/EvaluationSubmit": lambda q, host: evaluate(q),
    "/weshop/order/WsOrderArgue": lambda q, host: argue(q),
    "/weshop/order/WsOrderLogistic": lambda q, host: logistic(q),
    "/weshop/coupon/wsusercouponlist": lambda q, host: coupon_list(q),
    "/weshop/coupon/WsDrawCoupon": lambda q, host: coupon_draw(q),
    "/weshop/coupon/WsAcceptCoupon": lambda q, host: coupon_answer(q, True),
    "/weshop/coupon/WsRejectCoupon": lambda q, host: coupon_answer(q, False),
    "/weshop/user/WsFriendDynamic": lambda q, host: friend_dynamic(q),
    "/weshop/user/WsMsgHistory": lambda q, host: message_history(q),
    "/weshop/user/WsMsgAdd": lambda q, host: message_add(q),
    "/weshop/goods/WsGoodsDetail": lambda q, host: goods_detail(q),
    "/weshop/goods/WsGoodsInfo": lambda q, host: goods_info(q),
    "/weshop/goods/WsCollect": lambda q, host: collect(q),
    "/weshop/goods/WsComments": lambda q, host: comments(q),
    "/weshop/goods/WsCommentAdd": lambda q, host: comment_add(q),
    "/weshop/goods/WsCommentDelete": lambda q, host: comment_delete(q),
    "/weshop/goods/WsShopHome": lambda q, host: shop_home(q),
    "/weshop/order/WsShopCart": lambda q, host: cart(q),
    "/weshop/order/WsShopCartAdd": lambda q, host: cart(q, "add"),
    "/weshop/order/WsShopCartUpdate": lambda q, host: cart(q, "update"),
    "/weshop/order/WsOrderPreview": lambda q, host: order_preview(q),
    "/weshop/order/WsOrderCreate": lambda q, host: order_create(q),
    "/weshop/order/WsOrderPayCheck": lambda q, host: pay_check(q),
    "/pay/PayGet": lambda q, host: pay_get(q),
    "/weshop/user/WsUserInfo": lambda q, host: user_info(q),
    "/weshop/order/wsordernumber": lambda q, host: order_counts(q),
    "/weshop/user/WsHomePage": lambda q, host: home_page(q),
    "/weshop/user/WsShopCollect": lambda q, host: shop_collect(q),
    "/weshop/user/WsCityList": lambda q, host: city_list(q),
    "/weshop/user/WsReceiverList": lambda q, host: receiver_list(q),
    "/weshop/user/WsReceiverAdd": lambda q, host: receiver_save(q, True),
    "/weshop/user/WsReceiverUpdate": lambda q, host: receiver_save(q, False),
    "/pay/PayNotify": lambda q, host: pay_notify(q),
    "/weshop/shoploc/wsloclist": shop_list,
    "/content/list": lambda q, host: content_list(q),
    "/content/grid": lambda q, host: content_grid(q),
    "/content/mlist": lambda q, host: menu_list(q),
    "/content/shake": lambda q, host: shake(q),
    "/content/mapcard": lambda q, host: map_card(q),
    "/module/actionform": lambda q, host: action_form(q),
    "/module/htmlmode": html_mode,
    "/weshop/shoploc/wslocdetails": shop_detail,
    "/weshop/shoploc/wsloccities": lambda q, host: {"StatusInfo": status(True), "Cities": SHOPS["Cities"]},
}


def png(name, w, h):
    """A solid image whose colour follows its name, so different images tell apart."""
    rgb = hashlib.md5(name.encode()).digest()[:3]
    raw = b"".join(b"\0" + rgb * w for _ in range(h))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xFFFFFFFF)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        q = {k: v[-1] for k, v in parse_qs(url.query).items()}
        if url.path == "/module/page":
            self.send(200, "application/json", json.dumps(module_page(q, self.headers.get("Host", "")), ensure_ascii=False).encode())
        elif url.path == "/module/actions":
            self.send(200, "application/json", json.dumps(action_group(q), ensure_ascii=False).encode())
        elif url.path.startswith("/image/") and url.path.endswith(".png"):
            w = min(max(int(q.get("w", 64)), 1), 1024)
            h = min(max(int(q.get("h", w // 2)), 1), 1024)
            self.send(200, "image/png", png(url.path, w, h))
        elif url.path == "/shoploc/page":
            self.send(200, "text/html", shop_page(q).encode())
        elif url.path.startswith("/media/") and url.path.endswith(".wav"):
            self.send(200, "audio/wav", wav())
        elif os.path.splitext(url.path)[0] in ROUTES:
            answer = ROUTES[os.path.splitext(url.path)[0]](q, self.headers.get("Host", ""))
            self.send(200, "application/json", json.dumps(answer, ensure_ascii=False).encode())
        else:
            self.send(404, "application/json", json.dumps({"StatusInfo": status(False, "未知地址")}).encode())

    def do_POST(self):
        url = urlparse(self.path)
        q = {k: v[-1] for k, v in parse_qs(url.query).items()}
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        if os.path.splitext(url.path)[0] == "/api/PicUpload":
            answer = upload(q, body, self.headers.get("Content-Type"))
            self.send(200, "application/json", json.dumps(answer, ensure_ascii=False).encode())
        else:
            self.send(404, "application/json", json.dumps({"StatusInfo": status(False, "未知地址")}).encode())

    def send(self, code, kind, body):
        self.send_response(code)
        self.send_header("Content-Type", kind + ("; charset=utf-8" if kind.endswith(("json", "html")) else ""))
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
