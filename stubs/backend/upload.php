<?php
// Stand-in replacement for the app's backend, for running on this machine (not the real server).
// upload.php — multipart email, coins, id, image, title, shortDescription, downloadLink, category, provider, file: stores the proof under uploads/proofs/ and records the submission. {success, message}
require __DIR__ . '/lib.php';
$s = load();
$e = email();
$id = (int)p('id');
$file = $_FILES['file'] ?? (reset($_FILES) ?: null);
if (!isset($s['users'][$e])) res(false, 'User not found', 400);
if (!in_array($id, array_column($s['apks'], 'id'), true)) res(false, 'Unknown task id', 400);
if (!$file || $file['error'] !== UPLOAD_ERR_OK) res(false, 'No file uploaded', 400);
foreach ($s['submissions'] as $sub) if ($sub['email'] === $e && $sub['apk_id'] === $id) res(false, 'Already submitted', 400);
$ext = strtolower(pathinfo($file['name'], PATHINFO_EXTENSION));
$name = 'proofs/' . date('Ymd_His_') . bin2hex(random_bytes(4)) . '.' . (preg_match('/^[a-z0-9]{1,5}$/', $ext) ? $ext : 'bin');
if (!is_dir(__DIR__ . '/uploads/proofs')) mkdir(__DIR__ . '/uploads/proofs', 0777, true);
if (!move_uploaded_file($file['tmp_name'], __DIR__ . "/uploads/$name")) res(false, 'Could not store the file', 400);
$s['submissions'][] = ['email' => $e, 'apk_id' => $id, 'coins' => (int)p('coins'), 'image' => p('image'), 'title' => p('title'),
    'short_description' => p('shortDescription'), 'download_link' => p('downloadLink'), 'category' => p('category'),
    'provider' => p('provider'), 'file' => $name, 'status' => 'pending', 'created_at' => date('Y-m-d H:i:s')];
save($s);
res(true, 'File uploaded, submission pending review');
