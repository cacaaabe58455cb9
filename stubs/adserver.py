#!/usr/bin/env python3
# Stand-in for the ad server, which these machines lack: not the real one.
# GET /ads?key=K&pid=P&type=T answers {"ads": [...]}, the ads of type T in ads.json beside it;
# GET /report?...&id=ID&event=E prints the report; GET /NAME.png serves the placeholder images.
# Usage: python3 stubs/adserver.py [port], 8090 by default, on 127.0.0.1.
import json, os, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        name = os.path.join(HERE, os.path.basename(url.path))
        if url.path == "/ads":
            base = "http://%s/" % self.headers["Host"]
            with open(os.path.join(HERE, "ads.json")) as f:
                ads = [dict(ad, iconUrl=base + ad["iconUrl"], imageUrl=base + ad["imageUrl"])
                       for ad in json.load(f) if str(ad["type"]) == query.get("type")]
            self.answer(json.dumps({"ads": ads}).encode(), "application/json")
        elif url.path == "/report":
            print("report: ad %s event %s" % (query.get("id"), query.get("event")), flush=True)
            self.answer(b"ok", "text/plain")
        elif name.endswith(".png") and os.path.isfile(name):
            with open(name, "rb") as f:
                self.answer(f.read(), "image/png")
        else:
            self.send_error(404)

    def answer(self, body, kind):
        self.send_response(200)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8090
    HTTPServer(("127.0.0.1", port), Handler).serve_forever()
