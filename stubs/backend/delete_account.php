<?php
// Stand-in replacement for the app's backend, for running on this machine (not the real server).
// delete_account.php — POST email: removes the user and their records; 200 on success, 404 when unknown
require __DIR__ . '/lib.php';
$s = load();
$e = email();
if (!isset($s['users'][$e])) res(false, 'User not found', 404);
unset($s['users'][$e], $s['scratch_log'][$e]);
foreach ($s['submissions'] as $sub) if ($sub['email'] === $e) @unlink(__DIR__ . '/uploads/' . $sub['file']);
$s['transactions'] = array_values(array_filter($s['transactions'], fn($t) => $t['email'] !== $e));
$s['submissions'] = array_values(array_filter($s['submissions'], fn($t) => $t['email'] !== $e));
save($s);
res(true, 'Account deleted');
