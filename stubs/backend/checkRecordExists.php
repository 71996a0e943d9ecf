<?php
// Stand-in replacement for the app's backend, for running on this machine (not the real server).
// checkRecordExists.php — GET apk_id, title, short_description, email: true once that user has submitted that task (by apk id)
require __DIR__ . '/lib.php';
$e = email();
$id = (int)p('apk_id');
out(array_filter(load()['submissions'], fn($sub) => $sub['email'] === $e && $sub['apk_id'] === $id) !== []);
