{
 "desc": "The story of cartoon 2.",
 "img": "http://videos.example/img/poster_blue.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/kids02.m3u8",
 "category": "Kids",
 "area": "Asia",
 "year": "2002",
 "fromSiteName": "Tiger"
}
