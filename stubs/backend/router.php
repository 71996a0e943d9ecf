<?php
// Stand-in replacement for the app's backend, for running on this machine (not the real server).
// Router for PHP's built-in server; serves everything, also paths with a doubled slash (//uploads/x.png):
//   php -S localhost:8080 -t stubs/backend stubs/backend/router.php
$path = preg_replace('#/+#', '/', rawurldecode(strtok($_SERVER['REQUEST_URI'], '?')));

if (preg_match('#^/(\w+\.php)$#', $path, $m) && !in_array($m[1], ['lib.php', 'router.php']) && is_file(__DIR__ . "/$m[1]")) {
    require __DIR__ . "/$m[1]";
    return true;
}
if (preg_match('#^/(uploads|page)/#', $path) && strpos($path, '..') === false && is_file($f = __DIR__ . $path)) {
    $types = ['png' => 'image/png', 'jpg' => 'image/jpeg', 'jpeg' => 'image/jpeg', 'gif' => 'image/gif',
              'webp' => 'image/webp', 'html' => 'text/html; charset=utf-8'];
    header('Content-Type: ' . ($types[strtolower(pathinfo($f, PATHINFO_EXTENSION))] ?? 'application/octet-stream'));
    header('X-Content-Type-Options: nosniff');
    readfile($f);
    return true;
}
http_response_code(404);
header('Content-Type: application/json');
echo json_encode(['success' => false, 'message' => 'Not found']);
