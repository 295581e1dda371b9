{
 "desc": "The story of cartoon 12.",
 "img": "http://videos.example/img/poster_red.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/kids12.m3u8",
 "category": "Kids",
 "area": "Asia",
 "year": "2012",
 "fromSiteName": "Tiger"
}
