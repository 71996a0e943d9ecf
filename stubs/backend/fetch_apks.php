<?php
// Stand-in replacement for the app's backend, for running on this machine (not the real server).
// fetch_apks.php — GET email: APK tasks (ApkItem); status shows the user's submission if there is one
require __DIR__ . '/lib.php';
$s = load();
$e = email();
$done = [];
foreach ($s['submissions'] as $sub) if ($sub['email'] === $e) $done[$sub['apk_id']] = $sub['status'];
out(array_map(fn($a) => ['image' => upload_url($a['image']), 'status' => $done[$a['id']] ?? $a['status']] + $a, $s['apks']));
