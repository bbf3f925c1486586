# A plain stand-in for the backend: answers each GET and POST with a JSON object of what it got.
# Start: python3 stubs/backend.py [port] (8080 if none)
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlsplit


class Echo(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        body = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode()
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps({"method": self.command, "path": url.path,
                                     "query": parse_qs(url.query), "body": body}).encode())

    do_POST = do_GET


HTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8080), Echo).serve_forever()
